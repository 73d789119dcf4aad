// Stand-in for Forge 1.15.2 (31) interface net.minecraftforge.common.extensions.IForgeBlockState: Forge's additions to BlockState, passed on to the block.
package net.minecraftforge.common.extensions;

import net.minecraft.block.BlockState;

public interface IForgeBlockState {
    default BlockState getBlockState() {
        return (BlockState) this;
    }
}
