// Stand-in for Minecraft 1.15.2 class net.minecraft.block.DoorBlock: a door with FACING, OPEN, POWERED and HALF upper/lower (hinge left out).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;

/**
 * Unlike vanilla, nothing here places the upper half, keeps the halves paired or toggles the door
 * when used.
 */
public class DoorBlock extends Block {
    protected DoorBlock(Block.Properties builder) {
        super(builder);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH)
            .func_206870_a(BlockStateProperties.field_208193_t, false).func_206870_a(BlockStateProperties.field_208194_u, false)
            .func_206870_a(BlockStateProperties.field_208163_P, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208157_J, BlockStateProperties.field_208193_t, BlockStateProperties.field_208194_u,
            BlockStateProperties.field_208163_P);
    }
}
