// Stand-in: the NPC mod's own posing of its gun NPCs.
package ydmsama.hundred_years_war.client.utils;

import net.minecraft.client.model.HumanoidModel;

import ydmsama.hundred_years_war.main.entity.entities.BaseTaczCombatEntity;

public class HywTaczNpcAnimationCompat {
    public static void playAnimation(BaseTaczCombatEntity entity, float limbSwingAmount) {
        entity.hywAnimatorRan = true;
    }

    public static boolean shouldSuppressVanillaThirdPersonPose(BaseTaczCombatEntity entity) {
        return false;
    }

    public static void applyManualPitchPose(BaseTaczCombatEntity entity, HumanoidModel<?> model, float partialTick) {
        model.headXRot = (float) Math.toRadians(entity.xRot);
    }
}
