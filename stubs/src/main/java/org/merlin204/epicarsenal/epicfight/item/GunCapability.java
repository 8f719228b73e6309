// Stand-in: the gun styles mod's gun capability; the style the item names, or null.
package org.merlin204.epicarsenal.epicfight.item;

import net.minecraft.world.item.ItemStack;

import org.merlin204.epicarsenal.epicfight.GunStyles;

public class GunCapability {
    public static GunStyles getGunStyle(ItemStack stack) {
        for (GunStyles style : GunStyles.values()) {
            if (style.name().equals(stack.item())) return style;
        }
        return null;
    }
}
