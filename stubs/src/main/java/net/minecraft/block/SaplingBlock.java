// Stand-in for Minecraft 1.15.2 class net.minecraft.block.SaplingBlock: a vanilla sapling: a bush with STAGE 0..1 that ticks randomly (no vanilla tree features in the stand-in).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class SaplingBlock extends BushBlock {
    protected SaplingBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208137_al);
    }
}
