/*
 * Lays a fallen log run on the surface. It first moves the start to the surface height, then picks
 * the log block: one of six at random in ocean biomes, otherwise config.state1. It then walks
 * three to five steps in a random horizontal direction and places a log at each step only while
 * canPlaceNextBlock accepts the cell ahead. Over water the run drops one block and keeps that
 * height; on land each log follows the next column's surface. Runs that stop early are cleared,
 * and a five-step land run may scatter config.state2 around its first log.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.LogBlock;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.block.material.Material;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;

/**
 * Lays a horizontal run of logs that follows the terrain one block at a time, sometimes adding a
 * leaf cluster. The state of a run is kept in locals, so runs on several threads do not mix.
 */
public class FallenTreeFeature extends Feature<MultiBlockStateFeatureConfig> {

	static int tries = 0;
	static BlockPos blockToBePlaced;
	/**
	 * Chance of trying a leaf cluster. Because i > 3 is only reached when length is 5, it is
	 * tested at most once per run.
	 */
	static double leaveProb = 0.2D;
	/**
	 * In a FOREST biome with Blocks.field_150355_j under the original position, generation
	 * continues only when nextFloat() is at or below this value, about 30% of the time.
	 */
	static final float waterProb = 0.3F;

	public FallenTreeFeature(Function<Dynamic<?>, ? extends MultiBlockStateFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	/**
	 * Set on the log so it lies along the run: Z when going north or south, X when going east or
	 * west.
	 */
	public final static EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;
	@Override
	public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, MultiBlockStateFeatureConfig config) {

      // This check uses the position as passed in, before it is moved to the surface height.
      if (worldIn.func_226691_t_(pos).func_201856_r() == Biome.Category.FOREST && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j && rand.nextFloat() > waterProb) {
          return false;
      }
		int posY = worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, pos.func_177958_n(), pos.func_177952_p());
		pos = new BlockPos(pos.func_177958_n(), posY, pos.func_177952_p());

		// The surface y must lie between 30 and 200 inclusive, and the block below it must not
		// already be a LogBlock.
		if (pos.func_177956_o() >= 30 && pos.func_177956_o() <= 200 && !(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof LogBlock)) {
			BlockState blockState;

			if (worldIn.func_226691_t_(pos).func_201856_r() == Biome.Category.OCEAN) {
				float r = rand.nextFloat();
				// Ocean odds: 6% field_196620_N, 12% field_196623_P, 12% field_196621_O, 20%
				// field_196618_L, 20% field_196619_M and 30% field_196617_K. For example, r = 0.25
				// falls into the third branch.
				if (r < 0.06F) {
					blockState = Blocks.field_196620_N.func_176223_P();
				} else if (r < 0.18F) {
					blockState = Blocks.field_196623_P.func_176223_P();
				} else if (r < 0.3F) {
					blockState = Blocks.field_196621_O.func_176223_P();
				} else if (r < 0.5F) {
					blockState = Blocks.field_196618_L.func_176223_P();
				} else if (r < 0.7F) {
					blockState = Blocks.field_196619_M.func_176223_P();
				} else {
					blockState = Blocks.field_196617_K.func_176223_P();
				}
			} else {
				blockState = config.state1;
			}
			BlockState leaveState = config.state2;

			int length = rand.nextInt(3) + 3;
			Direction direction = Direction.func_176741_a(rand);

			// UP and DOWN are remapped to NORTH and EAST, so those two directions also absorb the
			// vertical draws.
			if (direction == Direction.UP) {
				direction = Direction.NORTH;
			}
			if (direction == Direction.DOWN) {
				direction = Direction.EAST;
			}

			int xz = direction == Direction.NORTH || direction == Direction.SOUTH ? 0 : 1;
			BlockState finalState = blockState.getBlockState().func_206870_a(AXIS, Direction.Axis.X);
			if (xz == 0) {
				finalState = blockState.getBlockState().func_206870_a(AXIS, Direction.Axis.Z);
			}

			BlockPos firstPos = pos;
			BlockPos secondPos = pos;
			boolean flag = true;

			boolean firstLogOnWater = false;
			for (int i = 0; i < length && flag; i++) {
				//Check to see if water exists below. if water and first, move down.
				if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j && i == 0) {
					pos = pos.func_177977_b();
					firstLogOnWater = true;
				}
				// A log is written at pos only if the cell one step ahead also passes this check.
				// A step whose next column's surface is more than one block above or below pos
				// ends the run.
				flag = canPlaceNextBlock(worldIn, pos, pos.func_177972_a(direction), firstLogOnWater);
				if (i == 0) {
					firstPos = pos;
				}
				if (i == 1) {
					secondPos = pos;
				}
				if (flag) {
					worldIn.func_180501_a(pos, finalState, 1);
					if (!firstLogOnWater) {
						BlockPos next = pos.func_177972_a(direction);
						// Example: a log at y 64 with the next column's surface at 65 gives
						// yOffset -1, so pos rises to 65 before moving sideways. A surface at 63
						// lowers it to 63 instead.
						int yOffset = pos.func_177956_o() - worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, next.func_177958_n(), next.func_177952_p());
						pos = pos.func_177981_b(-yOffset); //Change the y location for next block depending on terrain.
					}
				}

				pos = pos.func_177972_a(direction);

				// If the run stops before its fourth step, firstPos and secondPos are cleared. Every
				// log kept after that point is part of a run of at least three.
				if (i < 3 && !flag) {
					// If the failure happens at i 0, secondPos still holds the starting surface
					// position, so that cell is overwritten as well.
					this.func_202278_a(worldIn, firstPos, Blocks.field_150350_a.func_176223_P());
					this.func_202278_a(worldIn, secondPos, Blocks.field_150350_a.func_176223_P());
				}

				// Leaves are centred on firstPos, not on the current log, and cover the 5x5x5 cube
				// around it.
				if (i > 3 && !firstLogOnWater) {
					if (rand.nextDouble() < leaveProb) {
						for (int y = -2; y <= 2; ++y) {
							for (int x = -2; x <= 2; ++x) {
								for (int z = -2; z <= 2; ++z) {
									BlockPos p = new BlockPos(firstPos.func_177958_n() + x, firstPos.func_177956_o() + y, firstPos.func_177952_p() + z);
									double dist = p.func_218140_a(firstPos.func_177958_n(), firstPos.func_177956_o(), firstPos.func_177952_p(), false);
									if (dist < 4.0D) {
										// The chance is 1/dist, so dist 2 gives 50% and dist 3
										// gives about 33%.
										if (canPlaceNextBlock(worldIn, firstPos, p, firstLogOnWater) && (rand.nextFloat() < 1.0F / dist)) {
											worldIn.func_180501_a(p, leaveState, 3);
										}

									}
								}
							}
						}
					}

				}

			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The surface height of pos2's column must be within one block of pos1's y; for example, 64
	 * against 66 fails. The cell pos2 itself is tested after that, not its surface cell. On land,
	 * pos2 must be Blocks.field_150350_a, of material field_151585_k, a BushBlock or in tag
	 * field_206952_E, with no field_150355_j below it. On water, field_150355_j is accepted too,
	 * and TallGrassBlock takes the place of BushBlock.
	 */
	public boolean canPlaceNextBlock(IWorld worldIn, BlockPos pos1, BlockPos pos2, boolean firstLogOnWater) {
		int y1 = pos1.func_177956_o();
		int y2 = worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, pos2.func_177958_n(), pos2.func_177952_p());
		if (Math.abs(y1 - y2) > 1) {
			return false;
		}

		BlockState s = worldIn.func_180495_p(pos2);
		Block b = worldIn.func_180495_p(pos2).func_177230_c();

		if (!firstLogOnWater) {
			return (b == Blocks.field_150350_a || s.func_185904_a() == Material.field_151585_k || b instanceof BushBlock || BlockTags.field_206952_E.func_199685_a_(b))
					&& worldIn.func_180495_p(pos2.func_177977_b()).func_177230_c() != Blocks.field_150355_j
					&& !firstLogOnWater;
		} else {
			return b == Blocks.field_150355_j || b == Blocks.field_150350_a || s.func_185904_a() == Material.field_151585_k || b instanceof TallGrassBlock
					|| BlockTags.field_206952_E.func_199685_a_(b);
		}

	}

}
