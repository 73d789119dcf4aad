// Stand-in for Minecraft 1.15.2 class net.minecraft.block.WallBlock: a wall: FourWayBlock's properties plus UP (default true).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class WallBlock extends FourWayBlock {
    public WallBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208149_B, true));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(BlockStateProperties.field_208149_B);
    }
}
