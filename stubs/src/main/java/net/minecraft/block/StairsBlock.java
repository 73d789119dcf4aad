// Stand-in for Minecraft 1.15.2 class net.minecraft.block.StairsBlock: stairs with FACING, HALF and WATERLOGGED (shape left out); Forge's lazily supplied base state.
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;
import net.minecraft.util.Direction;

public class StairsBlock extends Block {
    /**
     * The base state is ignored here; vanilla stairs pass calls such as explosion resistance on to
     * it.
     */
    public StairsBlock(Supplier<BlockState> state, Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH)
            .func_206870_a(BlockStateProperties.field_208164_Q, Half.BOTTOM).func_206870_a(BlockStateProperties.field_208198_y, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208157_J, BlockStateProperties.field_208164_Q, BlockStateProperties.field_208198_y);
    }
}
