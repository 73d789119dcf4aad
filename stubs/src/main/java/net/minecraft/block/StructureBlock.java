// Stand-in for Minecraft 1.15.2 class net.minecraft.block.StructureBlock: a structure block with its MODE (save/load/corner/data).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class StructureBlock extends Block {
    protected StructureBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208147_av);
    }
}
