// Stand-in for Minecraft 1.15.2 class net.minecraft.block.BushBlock: a plant that stands on grass block, dirt, coarse dirt, podzol or farmland (Forge: IPlantable).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    protected BushBlock(Block.Properties properties) {
        super(properties);
    }

    // isValidGround
    protected boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return plainsGround(state.func_177230_c());
    }

    // what a plains plant stands on: grass block, dirt, coarse dirt, podzol, farmland
    static boolean plainsGround(Block block) {
        return block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_196660_k
            || block == Blocks.field_196661_l || block == Blocks.field_150458_ak;
    }
}
