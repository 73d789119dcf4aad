/*
 * Turns one chunk origin into a stream of surface positions: it draws an attempt count between the
 * config's bounds and keeps each attempt with a 1/chance draw. Each kept attempt gets a random
 * column inside the 16x16 area from pos, snapped to the world-generation surface height.
 */
package com.cysavik.dynamic_world.world.gen.feature.placement;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.placement.Placement;

public class AtSurfaceChanceCount extends Placement<ChanceCountConfig>{

	public AtSurfaceChanceCount(Function<Dynamic<?>, ? extends ChanceCountConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	public Stream<BlockPos> func_212848_a_(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generatorIn,
			Random random, ChanceCountConfig configIn, BlockPos pos) {
		// The count is minCount plus nextInt(maxCount - minCount), so maxCount must exceed
		// minCount and is never reached itself; e.g. 2 and 5 give 2, 3 or 4 attempts.
		return IntStream.range(0, configIn.minCount + random.nextInt(configIn.maxCount - configIn.minCount))
				.filter(index -> {
					// Each attempt survives with probability 1/chance; with chance 4, about a
					// quarter are kept.
					return (random.nextFloat() < 1.0F / configIn.chance);
				}).mapToObj((index) -> {
					int x = random.nextInt(16) + pos.func_177958_n();
					int z = random.nextInt(16) + pos.func_177952_p();
					int y = worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z);
					return new BlockPos(x, y, z);
				});
	}

}
