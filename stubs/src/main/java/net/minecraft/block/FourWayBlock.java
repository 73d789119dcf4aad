// Stand-in for Minecraft 1.15.2 class net.minecraft.block.FourWayBlock: fences, walls and panes: NORTH/EAST/SOUTH/WEST (SixWayBlock's objects) and WATERLOGGED, all false by default.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * Unlike vanilla fences and panes, nothing here connects the four sides to neighbouring blocks;
 * they stay false unless set.
 */
public class FourWayBlock extends Block {
    public static final BooleanProperty field_196411_b = SixWayBlock.field_196490_b;
    public static final BooleanProperty field_196414_y = SixWayBlock.field_196495_y;

    protected FourWayBlock(Block.Properties properties) {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208151_D, false).func_206870_a(field_196411_b, false)
            .func_206870_a(BlockStateProperties.field_208153_F, false).func_206870_a(field_196414_y, false)
            .func_206870_a(BlockStateProperties.field_208198_y, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208151_D, field_196411_b, BlockStateProperties.field_208153_F, field_196414_y,
            BlockStateProperties.field_208198_y);
    }
}
