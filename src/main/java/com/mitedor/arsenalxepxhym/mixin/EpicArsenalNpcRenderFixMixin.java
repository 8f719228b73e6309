/*
 * Lets TACZ draw muzzle flashes on guns held in third-person hands, such as those held by NPCs. At
 * the head of renderByItem it saves TACZ's static MuzzleFlashRender.isSelf flag and forces it to
 * true, then puts the saved value back when the method returns. Two per-instance fields carry the
 * saved value and a marker between the HEAD and RETURN hooks. Because of the marker, only calls
 * that changed the flag restore it. Both hooks use require = 0, so mixin application does not fail
 * if the target method is absent.
 */
package com.mitedor.arsenalxepxhym.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.client.model.functional.MuzzleFlashRender;
import com.tacz.guns.client.renderer.item.GunItemRendererWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GunItemRendererWrapper.class, remap = false)
public class EpicArsenalNpcRenderFixMixin {

    /**
     * When this is true, the HEAD hook overwrote isSelf on the current call and RETURN must
     * restore it.
     */
    @Unique
    private boolean arsenalxepxhym$overrideActive;

    /**
     * Holds isSelf as it was before the override, so other renders see their own value again.
     */
    @Unique
    private boolean arsenalxepxhym$prevMuzzleFlashSelf;

    /**
     * Example: a THIRD_PERSON_RIGHT_HAND render with isRenderingLocalPlayer() false sets the
     * override. GUI, ground or first-person contexts return at once and leave isSelf untouched.
     */
    @Inject(method = "renderByItem", at = @At("HEAD"), remap = false, require = 0)
    private void fixNpcMuzzleFlash(ItemStack stack, ItemDisplayContext transformType,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay,
            CallbackInfo ci) {
        if (!isThirdPersonHand(transformType) || isRenderingLocalPlayer()) {
            return;
        }

        // Force isSelf for third-person hand rendering so the muzzle flash is drawn;
        // the previous value is restored when rendering returns.
        arsenalxepxhym$prevMuzzleFlashSelf = MuzzleFlashRender.isSelf;
        MuzzleFlashRender.isSelf = true;
        arsenalxepxhym$overrideActive = true;
    }

    @Inject(method = "renderByItem", at = @At("RETURN"), remap = false, require = 0)
    private void cleanupNpcMuzzleFlash(ItemStack stack, ItemDisplayContext transformType,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay,
            CallbackInfo ci) {
        // Calls skipped at HEAD leave the marker false, so they never write a stale saved value
        // into isSelf.
        if (arsenalxepxhym$overrideActive) {
            MuzzleFlashRender.isSelf = arsenalxepxhym$prevMuzzleFlashSelf;
            // Clearing the marker stops the next non-overridden call from restoring again.
            arsenalxepxhym$overrideActive = false;
        }
    }

    @Unique
    private static boolean isThirdPersonHand(ItemDisplayContext type) {
        // Only the two third-person hand contexts qualify. Every other display context is
        // excluded.
        return type == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }

    @Unique
    private static boolean isRenderingLocalPlayer() {
        // The result is the negation of this call chain. When it is true, the HEAD hook returns
        // without touching the flag.
        return !Minecraft.m_91087_().f_91066_.m_92176_().m_90612_();
    }
}
