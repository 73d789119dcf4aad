// Stand-in for Minecraft 1.15.2 class net.minecraft.block.ChestBlock: a chest with FACING and WATERLOGGED (type left out); its tile entity is a ChestTileEntity.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockReader;

/**
 * Extends Block directly, so vanilla chest behaviour such as opening, double chests and dropping
 * contents is absent here.
 */
public class ChestBlock extends Block {
    protected ChestBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH)
            .func_206870_a(BlockStateProperties.field_208198_y, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208157_J, BlockStateProperties.field_208198_y);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new ChestTileEntity();
    }
}
