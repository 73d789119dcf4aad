// Stand-in for Minecraft 1.15.2 class net.minecraft.block.SnowBlock: a snow layer with LAYERS 1..8 (default 1).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class SnowBlock extends Block {
    public static final IntegerProperty field_176315_a = BlockStateProperties.field_208129_ad;

    protected SnowBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_176315_a, 1));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176315_a);
    }
}
