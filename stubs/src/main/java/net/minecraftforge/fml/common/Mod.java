// Stand-in: the loader's mod annotations, read by the launcher from class files.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
    }
}
