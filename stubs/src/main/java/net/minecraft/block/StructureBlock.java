// Stand-in for Minecraft 1.15.2 class net.minecraft.block.StructureBlock: a structure block with its MODE (save/load/corner/data).
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.StructureMode;

public class StructureBlock extends Block {
    public static final EnumProperty<StructureMode> field_185587_a = BlockStateProperties.field_208147_av;

    protected StructureBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185587_a);
    }
}
