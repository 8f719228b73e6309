// Stand-in: the renderer's buffer source.
package net.minecraft.client.renderer;

public class MultiBufferSource {
}
