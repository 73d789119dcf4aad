// Stand-in for Minecraft 1.15.2 class net.minecraft.block.FourWayBlock: fences, walls and panes: NORTH/EAST/SOUTH/WEST (SixWayBlock's objects) and WATERLOGGED, all false by default.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class FourWayBlock extends Block {
    public static final BooleanProperty field_196409_a = SixWayBlock.field_196488_a;
    public static final BooleanProperty field_196411_b = SixWayBlock.field_196490_b;
    public static final BooleanProperty field_196413_c = SixWayBlock.field_196492_c;
    public static final BooleanProperty field_196414_y = SixWayBlock.field_196495_y;
    public static final BooleanProperty field_204514_e = BlockStateProperties.field_208198_y;

    protected FourWayBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_196409_a, false).func_206870_a(field_196411_b, false)
            .func_206870_a(field_196413_c, false).func_206870_a(field_196414_y, false).func_206870_a(field_204514_e, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_196409_a, field_196411_b, field_196413_c, field_196414_y, field_204514_e);
    }
}
