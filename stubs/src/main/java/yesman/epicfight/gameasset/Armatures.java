// Stand-in: the animation mod's armature registry, entity type id to armature.
package yesman.epicfight.gameasset;

import java.util.LinkedHashMap;
import java.util.Map;

public class Armatures {
    public static final String BIPED = "biped";
    public static final Map<String, String> REGISTRY = new LinkedHashMap<>();

    public static void registerEntityTypeArmature(String type, String armature) {
        REGISTRY.put(type, armature);
    }
}
