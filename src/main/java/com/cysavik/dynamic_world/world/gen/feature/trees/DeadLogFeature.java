package com.cysavik.dynamic_world.world.gen.feature.trees;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.world.gen.feature.MultiBlockStateFeatureConfig;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;

/**
 * The state of a log is kept in locals, so logs placed on several threads do not mix.
 * canPlaceNextBlock is handed the tries value left by the trunk loop.
 */
public class DeadLogFeature extends Feature<MultiBlockStateFeatureConfig> {
	static double leaveProb = 0.2;

	final static float waterProb = 0.7f;

	public DeadLogFeature(Function<Dynamic<?>, ? extends MultiBlockStateFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;

	@Override
	public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand,
			BlockPos pos, MultiBlockStateFeatureConfig config) {

		// In FOREST biomes, when the block under pos is field_150355_j, nothing is placed 70% of
		// the time (waterProb).
		if (worldIn.func_226691_t_(pos).func_201856_r() == Biome.Category.FOREST
				&& worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j
				&& rand.nextFloat() < waterProb)
			return false;

		// Grabs the y height at the topmost point above this block that is not air
		int posY = worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, pos.func_177958_n(), pos.func_177952_p());
		// Only Y is replaced, by the WORLD_SURFACE_WG height, so the log starts at the surface
		// whatever Y was passed in.
		pos = new BlockPos(pos.func_177958_n(), posY, pos.func_177952_p());
		BlockState blockState;
		BlockPos blockToBePlaced = null;
		int tries = 0;

		if (worldIn.func_226691_t_(pos).func_201856_r() == Biome.Category.OCEAN) {
			// One roll against cumulative thresholds: 6%, 12%, 12%, 20% and 20%, with the
			// remaining 30% falling through to the default state.
			float r = rand.nextFloat();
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
		}

		else {
			// Outside OCEAN the log comes from state1. The leaves always come from state2.
			blockState = config.state1;
		}

		BlockState leaveState = config.state2;

		// length variable determines the length of a log
		int length = rand.nextInt(4) + 3;
		boolean firstLogOnWater = false;

		Direction direction = Direction.func_176741_a(rand);

		// A vertical result is remapped to a horizontal one so the log always lies flat.
		if (direction == Direction.UP) {
			direction = Direction.NORTH;
		}
		if (direction == Direction.DOWN) {
			direction = Direction.EAST;
		}

		// xz determines which axis the log will be placed on: 0 is the z axis, 1 is the x axis.
		// A value of 2 stops placing the log.
		int xz = (direction == Direction.NORTH || direction == Direction.SOUTH) ? 0 : 1;
		// We need this variable for the leaves.
		int xz2 = (direction == Direction.SOUTH || direction == Direction.EAST) ? 1 : 0;

		// The axis starts as X and is switched to Z for NORTH and SOUTH, so it follows the log's
		// direction.
		BlockState finalState = blockState.getBlockState().func_206870_a(AXIS, Direction.Axis.X);
		if (xz == 0) {
			finalState = blockState.getBlockState().func_206870_a(AXIS, Direction.Axis.Z);
		}

		// These block positions are needed for the leaf blocks.
		BlockPos firstPos = pos;
		BlockPos secondPos = pos;

		// This for loop places the trunk of the dead tree.
		for (int i = 0; i < length && xz != 2 && pos.func_177956_o() > 30 && !BlockTags.field_206952_E
				.func_199685_a_(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c()); i++) {

			// if the first log sits on water, sink it into the water
			if (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j && i == 0) {
				// Only the first log can be lowered here. firstLogOnWater then stops later steps
				// from going down into field_150355_j and disables all leaves.
				pos = pos.func_177977_b();
				firstLogOnWater = true;
			}

			worldIn.func_180501_a(pos, finalState, 1);

			// These record the first two logs so they can be cleared if the log turns out too
			// short. At i == 0, secondPos is still the starting surface position.
			if (i == 0)
				firstPos = pos;
			if (i == 1)
				secondPos = pos;

			// moving one block further in the log's direction
			if (direction == Direction.NORTH) {
				pos = pos.func_177982_a(0, 0, -1);
			}
			if (direction == Direction.SOUTH) {
				pos = pos.func_177982_a(0, 0, 1);
			}
			if (direction == Direction.EAST) {
				pos = pos.func_177982_a(1, 0, 0);
			}
			if (direction == Direction.WEST) {
				pos = pos.func_177982_a(-1, 0, 0);
			}

			// Steps down at most twice (tries < 2). tries is reset at the end of each iteration; a
			// value of 2 makes canPlaceNextBlock reject the position.
			while ((worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150350_a
					|| worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j
							&& !firstLogOnWater)
					&& tries < 2) {
				pos = pos.func_177977_b();
				tries++;
			}

			// if the block under the next position isn't solid, the log stops here.
			if (!isSolid(worldIn.func_180495_p(pos.func_177977_b()))) {
				// xz of 2 ends the loop only at its next condition check; the rest of this
				// iteration still runs.
				xz = 2;
			}

			// clean up the tree model, if the next block isn't solid, tree will not be
			// placed.
			if (i < 2 && !canPlaceNextBlock(worldIn, pos, tries)) {

				this.func_202278_a(worldIn, firstPos, Blocks.field_150350_a.func_176223_P());
				this.func_202278_a(worldIn, secondPos, Blocks.field_150350_a.func_176223_P());

				xz = 2;
			}

			// places the leaves
			if (i > 3 && !firstLogOnWater && rand.nextDouble() < leaveProb) {
				// Unit step opposite the log's direction. NORTH (xz 0, xz2 0) gives (0,0,1); EAST
				// (xz 1, xz2 1) gives (-1,0,0).
				Vec3i forwardPos = new Vec3i((int) (xz * Math.pow(-1, xz2)), 0, (int) ((1 - xz) * Math.pow(-1, xz2)));

				// pos1 and pos2 sit on either side of firstPos across the axis; for xz 0 they are
				// (+1,0,0) and (-1,0,0). pos3 is above and pos4 is behind.
				BlockPos pos1 = firstPos.func_177982_a(1 - xz, 0, xz);
				BlockPos pos2 = firstPos.func_177982_a(-1 * (1 - xz), 0, -xz);
				BlockPos pos3 = firstPos.func_177982_a(0, 1, 0);
				BlockPos pos4 = firstPos.func_177971_a(forwardPos);

				// Placing the leaves.
				for (int j = 0; j < 2; j++) {
					// On the j = 0 pass the four leaves go at their spots. On the j = 1 pass each
					// is shifted once more by forwardPos.
					for (int k = 0; k < 4; k++) {

						if (k == 0)
							blockToBePlaced = pos1;
						if (k == 1)
							blockToBePlaced = pos2;
						if (k == 2)
							blockToBePlaced = pos3;
						if (k == 3)
							blockToBePlaced = pos4;

						// Leaf placement reuses the shared counter. It is reset again at the end
						// of the iteration.
						tries = 0;
						while ((worldIn.func_180495_p(blockToBePlaced.func_177977_b()).func_177230_c() == Blocks.field_150350_a
								|| worldIn.func_180495_p(blockToBePlaced.func_177977_b()).func_177230_c() == Blocks.field_150355_j
										&& !firstLogOnWater)
								&& tries < 2) {
							blockToBePlaced = blockToBePlaced.func_177977_b();
							tries++;
						}

						// A leaf is skipped when its column needed two step-downs.
						if (!(tries == 2)) {
							if (j > 0) {
								this.func_202278_a(worldIn, blockToBePlaced.func_177971_a(forwardPos), leaveState);
							} else
								this.func_202278_a(worldIn, blockToBePlaced, leaveState);
						}

					}
				}
			}

			tries = 0;
		}
		return true;
	}

	/**
	 * is the state solid
	 */
	public boolean isSolid(BlockState state) {
		return state.func_177230_c().func_200124_e(state);
	}

	/**
	 * Check if the block should be placed, if the block behind can support it or
	 * not.
	 */
	public boolean canPlaceNextBlock(IWorld worldIn, BlockPos pos, int tries) {

		// True only when tries is below 2, the block is field_150350_a or field_150355_j, and
		// isSolid holds for the block under it.
		if (tries == 2 || (!(worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a
				|| worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j)))
			return false;
		else if (!isSolid(worldIn.func_180495_p(pos.func_177977_b())))
			return false;
		else
			return true;

	}
}
