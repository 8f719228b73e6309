// Stand-in: the game's item stack, by item id.
package net.minecraft.world.item;

public record ItemStack(String item) {
}
