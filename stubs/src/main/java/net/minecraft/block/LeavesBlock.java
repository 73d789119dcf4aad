// Stand-in for Minecraft 1.15.2 class net.minecraft.block.LeavesBlock: leaves with DISTANCE (1..7, default 7) and PERSISTENT (default false).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * Unlike vanilla, no tick decays these leaves or updates their distance here.
 */
public class LeavesBlock extends Block {
    public LeavesBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208514_aq, 7)
            .func_206870_a(BlockStateProperties.field_208513_ap, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208514_aq, BlockStateProperties.field_208513_ap);
    }
}
