// Stand-in for Minecraft 1.15.2 interface net.minecraft.world.gen.IWorldGenerationBaseReader: state tests during generation.
package net.minecraft.world.gen;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldGenerationBaseReader {
    /** hasBlockState */
    boolean func_217375_a(BlockPos pos, Predicate<BlockState> test);

    /** Forge: build height limit. */
    default int getMaxHeight() {
        return 256;
    }
}
