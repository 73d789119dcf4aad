// Stand-in for Forge 1.15.2 (31) interface net.minecraftforge.common.extensions.IForgeBlockState: Forge's additions to BlockState, passed on to the block.
package net.minecraftforge.common.extensions;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.IPlantable;

public interface IForgeBlockState {
    default BlockState getBlockState() {
        return (BlockState) this;
    }

    default boolean canSustainPlant(IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
        return this.getBlockState().func_177230_c().canSustainPlant(this.getBlockState(), world, pos, facing, plantable);
    }
}
