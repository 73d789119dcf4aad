/*
 * Grows a trunk whose upper part leans sideways, plus an optional short branch. Every log goes
 * through func_227216_a_ with changedLogs and boundingBox, so the parent AbstractSmallTreeFeature
 * gets each placed position. Height comes from three TreeFeatureConfig fields plus randomness. If
 * the block at pos matches the field_150354_m default state or the field_203436_u tag, the
 * position is logged and nothing is built.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.DynamicWorld;

import java.util.Random;
import java.util.Set;
import java.util.function.Function;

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
    protected boolean func_225557_a_(IWorldGenerationReader generationReader, Random rand, BlockPos pos, Set<BlockPos> changedLogs, Set<BlockPos> changedLeaves, MutableBoundingBox boundingBox, TreeFeatureConfig config) {
        // Both random parts are inclusive. For example, field_227371_p_ 4, field_227328_b_ 2 and
        // field_227329_c_ 0, with rolls of 2 and 0, give treeHeight 6.
        int treeHeight = config.field_227371_p_ + rand.nextInt(config.field_227328_b_ + 1) + rand.nextInt(config.field_227329_c_ + 1);

        // The first predicate compares against the default state only, so any other state of that
        // block is caught only by the tag test.
        boolean matchesBlock = generationReader.func_217375_a(pos, (state) -> {
            return state == Blocks.field_150354_m.func_176223_P();
        });
        boolean matchesTag = generationReader.func_217375_a(pos, (state) -> {
            return BlockTags.field_203436_u.func_199685_a_(state.func_177230_c());
        });
        if (!matchesBlock && !matchesTag) {
            // setDirtAt is applied to the block under pos before any log is placed.
            setDirtAt(generationReader, pos.func_177977_b(), pos);
            Direction direction = Direction.Plane.HORIZONTAL.func_179518_a(rand);
            // leanStart is treeHeight-4..treeHeight-1 and leanSteps is 1..3, so the top of the
            // trunk shifts sideways one block per level, at most three blocks, in direction.
            int leanStart = treeHeight - rand.nextInt(4) - 1;
            int leanSteps = 3 - rand.nextInt(3);
            BlockPos.Mutable mutablePos = new BlockPos.Mutable();
            int trunkX = pos.func_177958_n();
            int trunkZ = pos.func_177952_p();

            for(int trunkIndex = 0; trunkIndex < treeHeight; ++trunkIndex) {
                int trunkY = pos.func_177956_o() + trunkIndex;
                // Shifts apply only while the index is below treeHeight, so a late start gives
                // fewer shifts. With treeHeight 6 and leanSteps 3, leanStart 3 moves indices 3, 4
                // and 5 for a three-block lean, but leanStart 5 moves only index 5.
                if (trunkIndex >= leanStart && leanSteps > 0) {
                    trunkX += direction.func_82601_c();
                    trunkZ += direction.func_82599_e();
                    --leanSteps;
                }
                func_227216_a_(generationReader, rand, mutablePos.func_181079_c(trunkX, trunkY, trunkZ), changedLogs, boundingBox, config);
            }

            // The branch starts from the base column, not from the leaned trunk top.
            int branchX = pos.func_177958_n();
            int branchZ = pos.func_177952_p();
            Direction branchDirection = Direction.Plane.HORIZONTAL.func_179518_a(rand);
            // When the branch direction equals the lean direction, no branch is grown.
            if (branchDirection != direction) {
                // start is one or two below leanStart and len is 1..3. Each step rises one level
                // and moves one block out. Indices below 1 use up length without placing a log or
                // moving out. For example, leanStart 3, roll 1 and len 3 give logs at heights 1, 2
                // and 3, at distances 1, 2 and 3.
                int start = leanStart - rand.nextInt(2) - 1;
                int len = 1 + rand.nextInt(3);

                for(int branchIndex = start; branchIndex < treeHeight && len > 0; --len) {
                    if (branchIndex >= 1) {
                        int branchY = pos.func_177956_o() + branchIndex;
                        branchX += branchDirection.func_82601_c();
                        branchZ += branchDirection.func_82599_e();
                        func_227216_a_(generationReader, rand, mutablePos.func_181079_c(branchX, branchY, branchZ), changedLogs,
                                boundingBox, config);
                    }

                    ++branchIndex;
                }
            }
            return true;
        } else {
            // A rejected spot is logged at info level and nothing is placed.
            DynamicWorld.LOGGER.info(pos);
            return false;
        }
    }
}
