// Stand-in for Minecraft 1.15.2 class net.minecraft.block.FlowingFluidBlock: water and lava blocks with LEVEL 0..15 (default 0, a source).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class FlowingFluidBlock extends Block {
    protected FlowingFluidBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208132_ag);
    }
}
