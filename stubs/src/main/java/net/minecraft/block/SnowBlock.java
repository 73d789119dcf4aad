// Stand-in for Minecraft 1.15.2 class net.minecraft.block.SnowBlock: a snow layer with LAYERS 1..8 (default 1).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class SnowBlock extends Block {
    protected SnowBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208129_ad);
    }
}
