// Stand-in for Minecraft 1.15.2 class net.minecraft.block.PressurePlateBlock: a pressure plate with POWERED and its sensitivity.
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class PressurePlateBlock extends Block {
    /**
     * Ignores the sensitivity, which in vanilla picks which entities press the plate.
     */
    protected PressurePlateBlock(PressurePlateBlock.Sensitivity sensitivityIn, Block.Properties propertiesIn) {
        super(propertiesIn);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208194_u, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208194_u);
    }

    public enum Sensitivity {
        EVERYTHING
    }
}
