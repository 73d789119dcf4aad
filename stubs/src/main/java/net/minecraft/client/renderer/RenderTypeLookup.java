// Stand-in for Minecraft 1.15.2 class net.minecraft.client.renderer.RenderTypeLookup: the chunk render layer of each block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class RenderTypeLookup {
    private static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();

    /** Forge: sets the layer a block renders in. */
    public static synchronized void setRenderLayer(Block block, RenderType type) {
        BLOCK_LAYERS.put(block, type);
    }

    /** The layer set for the block, solid when none was set. */
    public static synchronized RenderType getRenderLayer(Block block) {
        return BLOCK_LAYERS.getOrDefault(block, RenderType.func_228639_c_());
    }
}
