// Stand-in: the game's living entity, its pitch in degrees and its capability.
package net.minecraft.world.entity;

public class LivingEntity {
    public float xRot = 30F;
    public Object capability;
}
