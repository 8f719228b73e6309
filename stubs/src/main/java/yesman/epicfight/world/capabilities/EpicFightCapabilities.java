// Stand-in: the animation mod's capabilities; an entity's patch, or null.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.LivingEntity;

public class EpicFightCapabilities {
    public static <T> T getEntityPatch(LivingEntity entity, Class<T> type) {
        return type.isInstance(entity.capability) ? type.cast(entity.capability) : null;
    }
}
