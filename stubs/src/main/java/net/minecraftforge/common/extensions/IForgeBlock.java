// Stand-in for Forge 1.15.2 (31) interface net.minecraftforge.common.extensions.IForgeBlock: Forge's additions to Block.
package net.minecraftforge.common.extensions;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public interface IForgeBlock {
    default boolean hasTileEntity(BlockState state) {
        return false;
    }

    @Nullable
    default TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }
}
