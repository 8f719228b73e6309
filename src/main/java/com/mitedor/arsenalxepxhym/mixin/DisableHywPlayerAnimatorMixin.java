/*
 * Hooks the head of three static methods in HYW's TACZ NPC animation helper. When the NPC has an
 * Epic Fight patch, HYW's own animation and manual pitch posing are skipped, and vanilla
 * third-person pose suppression is forced on, so Epic Fight alone drives the pose. NPCs without a
 * patch run the original methods unchanged. remap = false is set because the target methods belong
 * to HYW and not to Minecraft.
 */
package com.mitedor.arsenalxepxhym.mixin;

import net.minecraft.client.model.HumanoidModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ydmsama.hundred_years_war.client.utils.HywTaczNpcAnimationCompat;
import ydmsama.hundred_years_war.main.entity.entities.BaseTaczCombatEntity;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(HywTaczNpcAnimationCompat.class)
public class DisableHywPlayerAnimatorMixin {
    /**
     * Cancelling at HEAD skips the entire original body.
     */
    @Inject(method = "playAnimation", at = @At("HEAD"), cancellable = true, remap = false)
    private static void skipIfEpicFightActive(BaseTaczCombatEntity entity, float limbSwingAmount, CallbackInfo ci) {
        if (hasEpicFightPatch(entity)) {
            ci.cancel();
        }
    }

    /**
     * setReturnValue also cancels the method, so it returns true without running its own logic.
     */
    @Inject(method = "shouldSuppressVanillaThirdPersonPose", at = @At("HEAD"), cancellable = true, remap = false)
    private static void suppressIfEpicFight(BaseTaczCombatEntity entity, CallbackInfoReturnable<Boolean> cir) {
        if (hasEpicFightPatch(entity)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "applyManualPitchPose", at = @At("HEAD"), cancellable = true, remap = false)
    private static void skipManualPitchIfEpicFight(BaseTaczCombatEntity entity, HumanoidModel<?> model, float partialTick, CallbackInfo ci) {
        if (hasEpicFightPatch(entity)) {
            ci.cancel();
        }
    }

    /**
     * This is the shared test used by all three hooks. A non-null patch means Epic Fight animates
     * this entity.
     */
    private static boolean hasEpicFightPatch(BaseTaczCombatEntity entity) {
        return EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class) != null;
    }
}
