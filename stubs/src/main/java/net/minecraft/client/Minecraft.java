// Stand-in: the game client, its options and camera type, under the game's runtime names.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static class Options {
        public CameraType cameraType = CameraType.FIRST_PERSON;

        public CameraType m_92176_() {
            return cameraType;
        }
    }

    public enum CameraType {
        FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

        public boolean m_90612_() {
            return this == FIRST_PERSON;
        }
    }
}
