// Stand-in for Minecraft 1.15.2 class net.minecraft.block.SaplingBlock: a vanilla sapling: a bush with STAGE 0..1 that ticks randomly (no vanilla tree features in the stand-in).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class SaplingBlock extends BushBlock {
    public static final IntegerProperty field_176479_b = BlockStateProperties.field_208137_al;

    protected SaplingBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_176479_b, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176479_b);
    }
}
