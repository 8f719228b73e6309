// Stand-in: the gun mod's item renderer, noting if it drew the muzzle flash.
package com.tacz.guns.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.client.model.functional.MuzzleFlashRender;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class GunItemRendererWrapper {
    public boolean muzzleFlashDrawn;

    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight, int packedOverlay) {
        muzzleFlashDrawn = MuzzleFlashRender.isSelf;
    }
}
