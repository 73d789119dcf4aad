// Stand-in for Minecraft 1.15.2 class net.minecraft.block.WoodButtonBlock: a wooden button with FACING and POWERED (attach face left out).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

public class WoodButtonBlock extends Block {
    protected WoodButtonBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH)
            .func_206870_a(BlockStateProperties.field_208194_u, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208157_J, BlockStateProperties.field_208194_u);
    }
}
