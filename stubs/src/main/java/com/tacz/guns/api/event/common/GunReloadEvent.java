// Stand-in: the gun mod's reload event.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.LogicalSide;

public record GunReloadEvent(LivingEntity getEntity, ItemStack getGunItemStack, LogicalSide getLogicalSide) {
}
