// Stand-in: the game's humanoid model, its head pitch in radians.
package net.minecraft.client.model;

public class HumanoidModel<T> {
    public float headXRot;
}
