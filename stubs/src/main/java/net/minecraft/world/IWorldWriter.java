// Stand-in for Minecraft 1.15.2 interface net.minecraft.world.IWorldWriter: block writes.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldWriter {
    /** setBlockState; flags are ignored here. True when the state changed. */
    boolean func_180501_a(BlockPos pos, BlockState newState, int flags);
}
