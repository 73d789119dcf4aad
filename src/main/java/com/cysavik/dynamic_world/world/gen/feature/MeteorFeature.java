/*
 * Carves a chain of three crater hollows into ground that is close to flat. The generate method
 * rejects spots with Blocks.field_150355_j below, or where the surface at the four corners of the
 * footprint spreads more than 10 blocks. It then calls createMeteorCrater three times, each time
 * moving the centre 4 blocks down and diagonally and shrinking the radius by one. Each crater
 * empties an inner region and lines its shell with a random mix of the block states held in the
 * constants above.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class MeteorFeature extends Feature<NoFeatureConfig> {

	public static final BlockState NETHERRACK = Blocks.field_150424_aL.func_176223_P();
	public static final BlockState FIRE = Blocks.field_150480_ab.func_176223_P();
	public static final BlockState MAGMA = Blocks.field_196814_hQ.func_176223_P();
	public static final BlockState SOULSAND = Blocks.field_150425_aM.func_176223_P();
	public static final BlockState STONE = Blocks.field_150348_b.func_176223_P();
	public static final BlockState GOLD = Blocks.field_150340_R.func_176223_P();
	public static final BlockState GOLD_ORE = Blocks.field_150352_o.func_176223_P();

	public MeteorFeature(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, NoFeatureConfig config) {
		if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j)
			return false;

		// Both radii fall in 12..17, and zRadius is then capped at xRadius.
		int xRadius = rand.nextInt(6) + 12;
		int zRadius = rand.nextInt(6) + 12;
		if (zRadius > xRadius)
			zRadius = xRadius;

		int height1 = generator.func_222531_c(pos.func_177958_n() - xRadius, pos.func_177952_p() - zRadius,
				Heightmap.Type.WORLD_SURFACE_WG);
		int height2 = generator.func_222531_c(pos.func_177958_n() + xRadius, pos.func_177952_p() - zRadius,
				Heightmap.Type.WORLD_SURFACE_WG);
		int height3 = generator.func_222531_c(pos.func_177958_n() - xRadius, pos.func_177952_p() + zRadius,
				Heightmap.Type.WORLD_SURFACE_WG);
		int height4 = generator.func_222531_c(pos.func_177958_n() + xRadius, pos.func_177952_p() + zRadius,
				Heightmap.Type.WORLD_SURFACE_WG);

		int minHeight = Math.min(pos.func_177956_o(),
				Math.min(Math.min(height1, height2), Math.min(height3, height4)));
		int maxHeight = Math.max(pos.func_177956_o(),
				Math.max(Math.max(height1, height2), Math.max(height3, height4)));

		// Example: pos y 70 and corner heights 66, 72, 68 and 75 give a minimum of 66 and a
		// maximum of 75. The spread of 9 passes, so the first centre sits at y 66.
		if (maxHeight - minHeight > 10)
			return false;

		BlockPos center = new BlockPos(pos.func_177958_n(), minHeight, pos.func_177952_p());

		int xDirection = rand.nextFloat() < 0.5F ? -1 : 1;
		int zDirection = rand.nextFloat() < 0.5F ? -1 : 1;
		// With xRadius 15, the craters in that example use radii 15, 14 and 13 at centre heights
		// 66, 62 and 58. Each call passes xRadius as all three radii.
		for (int k = 0; k < 3; ++k) {
			createMeteorCrater(worldIn, center, xRadius, xRadius, xRadius, rand);
			center = center.func_177982_a(4 * xDirection, -4, 4 * zDirection);
			if (zRadius > --xRadius) {
				zRadius = xRadius;
			}

		}

		return true;
	}

	/**
	 * A cell is emptied when it lies inside the inner box and its distance value is at most
	 * (r-2)². A cell whose value is r² or more is left alone, and every remaining cell is shell.
	 * For r = 13, values up to 121 are emptied, values from 122 to 168 are shell, and 169 or more
	 * are untouched.
	 */
	void createMeteorCrater(IWorld worldIn, BlockPos center, int xRadius, int yRadius, int zRadius, Random rand) {

		// Rows run from top to bottom, so the cell above p, where fire may go, has already been
		// visited in this call and is not rewritten by it.
		for (int y = yRadius; y >= -yRadius; --y) {
			for (int x = -xRadius; x <= xRadius; ++x) {
				for (int z = -zRadius; z <= zRadius; ++z) {
					BlockPos p = new BlockPos(center.func_177958_n() + x, center.func_177956_o() + y,
							center.func_177952_p() + z);
					double dist = p.func_218140_a(center.func_177958_n(), center.func_177956_o(),
							center.func_177952_p(), true);

					if (((Math.abs(x) <= xRadius - 1 && y >= -yRadius + 1 && Math.abs(z) <= zRadius - 1)
							&& !(dist > (xRadius - 2) * (xRadius - 2))) || !(dist < xRadius * xRadius)) {
						if (dist < xRadius * xRadius)
							worldIn.func_180501_a(p, Blocks.field_150350_a.func_176223_P(),
									1);

					} else {
						// Shell cells change only when they hold something other than
						// Blocks.field_150350_a, or a block in tag field_206952_E, so empty gaps
						// in the shell stay empty.
						if (worldIn.func_180495_p(p).func_177230_c() != Blocks.field_150350_a
								|| BlockTags.field_206952_E
										.func_199685_a_(worldIn.func_180495_p(p).func_177230_c())) {

							float r0 = rand.nextFloat();
							// In the lowest five rows, any roll under 0.02 gives GOLD_ORE, so
							// SOULSAND, which needs a roll under 0.01, appears only higher up.
							// Elsewhere the odds are 1% SOULSAND, 9% MAGMA, 40% STONE and 50%
							// NETHERRACK.
							if (y < -yRadius + 5 && r0 < 0.02F) {
								worldIn.func_180501_a(p, GOLD_ORE, 1);
							} else if (r0 < 0.01F) {
								worldIn.func_180501_a(p, SOULSAND, 1);
							} else if (r0 < 0.1F) {
								worldIn.func_180501_a(p, MAGMA, 1);
							} else if (r0 < 0.5F) {
								worldIn.func_180501_a(p, STONE, 1);
							} else {
								worldIn.func_180501_a(p, NETHERRACK, 1);
								if (rand.nextFloat() < 0.05F) {
									worldIn.func_180501_a(new BlockPos(p.func_177958_n(),
											p.func_177956_o() + 1, p.func_177952_p()), FIRE, 1);

								}
							}
						}

					}
				}
			}
		}
	}

}
