// Stand-in for Minecraft 1.15.2 class net.minecraft.block.SixWayBlock: the six connection properties (the same objects as BlockStateProperties' and FourWayBlock's).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.properties.BlockStateProperties;

public abstract class SixWayBlock extends Block {
    public static final BooleanProperty field_196490_b = BlockStateProperties.field_208152_E;
    public static final BooleanProperty field_196495_y = BlockStateProperties.field_208154_G;
    protected SixWayBlock(Block.Properties properties) {
        super(properties);
    }
}
