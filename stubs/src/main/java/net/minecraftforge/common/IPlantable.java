// Stand-in for Forge 1.15.2 (31) interface net.minecraftforge.common.IPlantable: a plant that needs ground to grow on.
package net.minecraftforge.common;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public interface IPlantable {
    BlockState getPlant(IBlockReader world, BlockPos pos);
}
