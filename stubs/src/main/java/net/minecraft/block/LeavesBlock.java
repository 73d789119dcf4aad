// Stand-in for Minecraft 1.15.2 class net.minecraft.block.LeavesBlock: leaves with DISTANCE (1..7, default 7) and PERSISTENT (default false).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class LeavesBlock extends Block {
    public static final IntegerProperty field_208494_a = BlockStateProperties.field_208514_aq;
    public static final BooleanProperty field_208495_b = BlockStateProperties.field_208513_ap;

    public LeavesBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_208494_a, 7).func_206870_a(field_208495_b, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_208494_a, field_208495_b);
    }
}
