/*
 * Places four adjacent columns of config.state1 in a 2-by-2 square on the worldgen surface, each
 * column with its own random height. All four blocks under the footprint must pass func_227250_b_,
 * or nothing is placed and false is returned. The columns share one random base, so they differ by
 * at most three blocks.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;

public class CutTreeFeature extends Feature<MultiBlockStateFeatureConfig> {
    public CutTreeFeature(Function<Dynamic<?>, ? extends MultiBlockStateFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, MultiBlockStateFeatureConfig config) {
        // baseLength is 6..12 and each column adds 0..3, so a column is 6..15 blocks tall. For
        // example, base 9 with extras 0, 3, 1 and 2 gives columns of 9, 12, 10 and 11.
        int baseLength = rand.nextInt(7) + 6;
        int length1 = rand.nextInt(4) + baseLength;
        int length2 = rand.nextInt(4) + baseLength;
        int length3 = rand.nextInt(4) + baseLength;
        int length4 = rand.nextInt(4) + baseLength;
        // The incoming y is discarded and replaced with the WORLD_SURFACE_WG height at pos's x and
        // z.
        int height = worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, pos.func_177958_n(), pos.func_177952_p());
        pos = new BlockPos(pos.func_177958_n(), height, pos.func_177952_p());
        // Each flag tests the block one below one of the four footprint columns, using the same
        // neighbour chains as the placement loops below.
        boolean flag1 = func_227250_b_(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c());
        boolean flag2 = func_227250_b_(worldIn.func_180495_p(pos.func_177977_b().func_177974_f()).func_177230_c());
        boolean flag3 = func_227250_b_(worldIn.func_180495_p(pos.func_177977_b().func_177974_f().func_177968_d()).func_177230_c());
        boolean flag4 = func_227250_b_(worldIn.func_180495_p(pos.func_177977_b().func_177968_d()).func_177230_c());
        if(flag1 && flag2 && flag3 && flag4) {
            //trunk
            for (int o = 0; o < length1; ++o) {
                // Each loop writes from offset 0 upward with flag 2. Existing blocks are
                // overwritten without any space check.
                worldIn.func_180501_a(pos.func_177981_b(o), config.state1, 2);
            }
            for (int o1 = 0; o1 < length2; ++o1) {
                worldIn.func_180501_a(pos.func_177981_b(o1).func_177974_f(), config.state1, 2);
            }
            for (int o1 = 0; o1 < length3; ++o1) {
                worldIn.func_180501_a(pos.func_177981_b(o1).func_177974_f().func_177968_d(), config.state1, 2);
            }
            for (int o1 = 0; o1 < length4; ++o1) {
                worldIn.func_180501_a(pos.func_177981_b(o1).func_177968_d(), config.state1, 2);
            }
            return true;
        } else {
            return false;
        }
    }
}
