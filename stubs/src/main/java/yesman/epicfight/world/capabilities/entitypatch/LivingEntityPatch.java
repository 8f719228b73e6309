// Stand-in: the animation mod's entity patch; attaches itself, keeps what it plays.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class LivingEntityPatch<T extends LivingEntity> {
    public AssetAccessor<? extends StaticAnimation> playing;

    public LivingEntityPatch(T entity) {
        entity.capability = this;
    }

    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) {
        playing = animation;
    }
}
