// Stand-in: the gun mod's melee event.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.LogicalSide;

public record GunMeleeEvent(LivingEntity getShooter, ItemStack getGunItemStack, LogicalSide getLogicalSide) {
}
