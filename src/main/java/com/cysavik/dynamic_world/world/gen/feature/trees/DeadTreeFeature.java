/*
 * Grows a trunk up from pos whose top part leans sideways, plus an optional short diagonal branch,
 * passing each chosen position with changedLogs, boundingBox and config to func_227216_a_. One
 * mutable position is reused for every call. Returns false with nothing placed when pos matches
 * the tested state or tag.
 */
package com.cysavik.dynamic_world.world.gen.feature.trees;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.DynamicWorld;

import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraft.world.gen.feature.AbstractSmallTreeFeature;
import net.minecraft.world.gen.feature.TreeFeatureConfig;

public class DeadTreeFeature extends AbstractSmallTreeFeature<TreeFeatureConfig> {
	public DeadTreeFeature(Function<Dynamic<?>, ? extends TreeFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	protected boolean func_225557_a_(IWorldGenerationReader generationReader, Random rand, BlockPos pos,
			Set<BlockPos> changedLogs, Set<BlockPos> changedLeaves, MutableBoundingBox boundingBox,
			TreeFeatureConfig config) {
		// Height is a base plus two independent draws; with 4, 2 and 1 it ranges from 4 to 7.
		int treeHeight = config.field_227371_p_ + rand.nextInt(config.field_227328_b_ + 1)
				+ rand.nextInt(config.field_227329_c_ + 1);

		boolean matchesBlock = generationReader.func_217375_a(pos,
				(state) -> state == (Blocks.field_150354_m.func_176223_P()));
		boolean matchesTag = generationReader.func_217375_a(pos,
				(state) -> BlockTags.field_203436_u.func_199685_a_(state.func_177230_c()));

		if (matchesBlock || matchesTag) {
			DynamicWorld.LOGGER.info(pos);
			return false;
		} else {
			setDirtAt(generationReader, pos.func_177977_b(), pos);

			Direction logDirection = Direction.Plane.HORIZONTAL.func_179518_a(rand);
			// branchStart is 1 to 4 logs below the top and sideShift is 1 to 3, so the top
			// min(treeHeight - branchStart, sideShift) logs each step one block along
			// logDirection; with height 6, start 4 and shift 3, only logs 4 and 5 move.
			int branchStart = treeHeight - rand.nextInt(4) - 1;
			int sideShift = 3 - rand.nextInt(3);

			BlockPos.Mutable mutablePos = new BlockPos.Mutable();
			int x = pos.func_177958_n();
			int z = pos.func_177952_p();

			for (int logIndex = 0; logIndex < treeHeight; ++logIndex) {
				int logY = pos.func_177956_o() + logIndex;

				if (logIndex >= branchStart && sideShift > 0) {
					x += logDirection.func_82601_c();
					z += logDirection.func_82599_e();
					--sideShift;
				}

				func_227216_a_(generationReader, rand, mutablePos.func_181079_c(x, logY, z),
						changedLogs, boundingBox, config);
			}

			// Reset so the branch leaves from the unshifted base column.
			x = pos.func_177958_n();
			z = pos.func_177952_p();

			Direction direction = Direction.Plane.HORIZONTAL.func_179518_a(rand);
			// Only an equal direction skips the branch; the opposite one is allowed.
			if (direction != logDirection) {
				int branchBase = branchStart - rand.nextInt(2) - 1;

				int branchLength = 1 + rand.nextInt(3);

				// Each pass rises one level and uses up one unit of length, but places and steps
				// outward only from level 1 on; base 0 with length 3 gives logs at levels 1 and 2.
				for (int currentY = branchBase; currentY < treeHeight && branchLength > 0; --branchLength) {
					if (currentY >= 1) {
						int branchY = pos.func_177956_o() + currentY;

						x += direction.func_82601_c();
						z += direction.func_82599_e();

						func_227216_a_(generationReader, rand, mutablePos.func_181079_c(x, branchY, z),
								changedLogs, boundingBox, config);

					}

					++currentY;
				}
			}

			return true;
		}
	}
}
