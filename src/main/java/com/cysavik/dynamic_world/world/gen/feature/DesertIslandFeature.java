/*
 * Decorates an island. The generation method requires the biomes 30 blocks north, south, east and
 * west to be in the OCEAN category. It then scatters 2..4 palms and 2..6 shrubs at random columns
 * near pos, each set on a heightmap. placePalm checks a clearance volume, then builds a segmented,
 * possibly leaning trunk under a leaf crown. placeShrub builds a stepped leaf mound around a
 * single log. Both are public static, use no instance state, and rely on the private block
 * classifiers at the end of the class.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.init.BlockInitNew;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.common.Tags;

public class DesertIslandFeature extends Feature<NoFeatureConfig> {
    /**
     * These four states are read once, at class initialization, so BlockInitNew's PALM_LOG and
     * PALM_LEAVES must be available by then.
     */
    private static final BlockState LOG = BlockInitNew.PALM_LOG.get().func_176223_P();
    private static final BlockState LEAF = BlockInitNew.PALM_LEAVES.get().func_176223_P();
    private static final BlockState SHRUB_LOG = Blocks.field_196617_K.func_176223_P();
    private static final BlockState SHRUB_LEAF = Blocks.field_196642_W.func_176223_P();

    /**
     * dist is how far away the biomes are probed; palmDist and shrubDist bound the scatter
     * offsets.
     */
    private static final int dist = 30;
    private static final int palmDist = 6;
    private static final int shrubDist = 6;


    public DesertIslandFeature(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, NoFeatureConfig config) {
        //Only spawn when surrounded by ocean biomes
        if(worldIn.func_226691_t_(pos.func_177964_d(dist)).func_201856_r() != Biome.Category.OCEAN) return false;
        if(worldIn.func_226691_t_(pos.func_177970_e(dist)).func_201856_r() != Biome.Category.OCEAN) return false;
        if(worldIn.func_226691_t_(pos.func_177965_g(dist)).func_201856_r() != Biome.Category.OCEAN) return false;
        if(worldIn.func_226691_t_(pos.func_177985_f(dist)).func_201856_r() != Biome.Category.OCEAN) return false;

        //Spawn palms
        int numOfPalms = rand.nextInt(3) + 2;
        for(int i = 0; i < numOfPalms; i++){
            // The offset is -6 + nextInt(12), so x and z range from pos-6 to pos+5.
            int x = pos.func_177958_n() - palmDist + rand.nextInt((palmDist*2));
            int z = pos.func_177952_p() - palmDist + rand.nextInt((palmDist*2));
            // Palms take y from WORLD_SURFACE_WG and shrubs from MOTION_BLOCKING_NO_LEAVES, which
            // ignores leaves. A shrub can therefore land beneath leaves that an earlier palm
            // placed.
            BlockPos palmPos = new BlockPos(x, worldIn.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z), z);
            placePalm(worldIn, palmPos, rand);
        }
        //Spawn shrubs
        int numOfShrubs = rand.nextInt(5) + 2;
        for(int i = 0; i < numOfShrubs; i++){
            int x = pos.func_177958_n() - shrubDist + rand.nextInt((shrubDist*2));
            int z = pos.func_177952_p() - shrubDist + rand.nextInt((shrubDist*2));
            BlockPos shrubPos = new BlockPos(x, worldIn.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            placeShrub(worldIn, shrubPos, SHRUB_LOG, SHRUB_LEAF, rand, 2);
        }
        return true;
    }
    protected static boolean isSand(Block blockIn) {
        return Tags.Blocks.SAND.func_199685_a_(blockIn) || BlockTags.field_203436_u.func_199685_a_(blockIn);
    }
    public static void placePalm(IWorld worldIn, BlockPos pos, Random rand) {
        // height is 8..11, and the clearance check covers layers y through y+1+height.
        int height = 8 + rand.nextInt(4);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        boolean flag = true;
        //Check that the space for the palm is free
        for(int yPos = y; yPos <= y + 1 + height; ++yPos) {
            // offset is the half-width of the checked square: 1 on the base layer and 2 above it.
            // The third assignment also sets 2, so only the base layer differs. For height 8, that
            // is a 3-by-3 base and 5-by-5 layers up to y+9.
            int offset = 2;
            if (yPos == y) offset = 1;
            if (yPos >= y + 1 + height - 2) offset = 2;

            // Once a block fails, the flag conditions end both inner loops, so later layers are
            // skipped even though the y loop keeps counting.
            for(int xPos = x - offset; xPos <= x + offset && flag; ++xPos) {
                for(int zPos = z - offset; zPos <= z + offset && flag; ++zPos) {
                    // Any layer outside 0..getMaxHeight()-1 fails the check, so nothing is placed
                    // when the volume crosses a build limit.
                    if (yPos >= 0 && yPos < worldIn.getMaxHeight()) {
                        if (!isAirOrLeaves(worldIn.func_180495_p(new BlockPos(xPos, yPos, zPos)).func_177230_c())) flag = false;
                    } else flag = false;
                }
            }
        }

        if (!flag) return;
        else {
            //Find a direction for the palm to lean
            int leanHeight = 0;
            int segments = 5;
            // If the direction is UP or DOWN, leanHeight stays 0 and the trunk grows straight.
            // Otherwise it leans 1..4 segments.
            Direction direction = Direction.func_176741_a(rand);
            if(direction == Direction.UP || direction == Direction.DOWN){
                leanHeight = 0;
            } else {
                leanHeight = rand.nextInt(4) + 1;
            }
            BlockPos down = pos.func_177977_b();
            // segmentHeight is ceil(height / 5): 2 for heights 8..10 and 3 for height 11.
            int segmentHeight = (int) Math.ceil((float)height / segments);
            // Even after the clearance check passes, the block under pos must pass isValidToPlace
            // and the top must stay below getMaxHeight. Otherwise nothing is written.
            if (isValidToPlace(worldIn.func_180495_p(down).func_177230_c()) && y < worldIn.getMaxHeight() - height - 1) {
                if(height < (leanHeight - 1) * segmentHeight) height = (leanHeight) * segmentHeight;
                // maxLean caps the lean. Height 9 with segmentHeight 2 gives ceil(4.5)-1 = 4, so a
                // lean of 4 stays. Height 11 with segmentHeight 3 gives 3, so a lean of 4 drops to
                // 3.
                int maxLean = (int) Math.ceil((float)height / segmentHeight) - 1;
                if(leanHeight > maxLean) leanHeight = maxLean;
                // topPos is where the trunk ends. The crown is written only if that block passes
                // isAirOrLeaves, but the logs below are placed either way.
                BlockPos topPos = pos.func_177967_a(direction, leanHeight).func_177981_b(height);
                if(isAirOrLeaves(worldIn.func_180495_p(topPos).func_177230_c())){
                    // The crown has one block above topPos and a 3-by-3 ring around it with four
                    // tips two out. Four more tips sit two out and one lower. Strands of 1..3
                    // blocks hang three out on each side, starting one below.
                    int leavesDownLength = rand.nextInt(3) + 1;
                    worldIn.func_180501_a(topPos.func_177982_a(0, 1, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(-1, 0, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(1, 0, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(0, 0, 1), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(0, 0, -1), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(1, 0, 1), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(1, 0, -1), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(-1, 0, 1), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(-1, 0, -1), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(2, 0, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(-2, 0, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(0, 0, 2), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(0, 0, -2), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(2, -1, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(-2, -1, 0), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(0, -1, 2), LEAF, 4);
                    worldIn.func_180501_a(topPos.func_177982_a(0, -1, -2), LEAF, 4);
                    for(int o = 0; o < leavesDownLength; o++) {
                        worldIn.func_180501_a(topPos.func_177982_a(3, -1 - o, 0), LEAF, 4);
                        worldIn.func_180501_a(topPos.func_177982_a(-3, -1 - o, 0), LEAF, 4);
                        worldIn.func_180501_a(topPos.func_177982_a(0, -1 - o, 3), LEAF, 4);
                        worldIn.func_180501_a(topPos.func_177982_a(0, -1 - o, -3), LEAF, 4);
                    }
                }
                //Place Logs
                BlockPos logPos = new BlockPos(x, y, z);
                for(int i = 1; i <= segments; i++){
                    // Segments 1..4 each place segmentHeight logs. The fifth places height -
                    // 4*segmentHeight + 1 logs, so the trunk ends at y+height, level with topPos.
                    // For example, height 9, segmentHeight 2 and lean 2 put y..y+1 straight,
                    // y+2..y+3 one block over, and y+4..y+9 two blocks over.
                    if(i < segments) for(int o = 0; o < segmentHeight; o++) worldIn.func_180501_a(logPos.func_177981_b(o), LOG, 4);
                    else for(int o = 0; o <= height - ((segments-1)*segmentHeight); ++o) worldIn.func_180501_a(logPos.func_177981_b(o), LOG, 4);
                    if((i - 1) < leanHeight) logPos = logPos.func_177967_a(direction, 1);
                    logPos = logPos.func_177981_b(segmentHeight);
                }
            }
        }
    }

    /**
     * Returns early if the block under pos is field_150355_j and not in the field_206952_E tag.
     * Otherwise it fills layers 0..radius-1 with state2, and the square half-width shrinks from
     * radius to 1. The four corners of the full-radius ring and any block that isSolid accepts are
     * skipped. state1 is set at pos last, so it replaces whatever the loops left there.
     */
    public static void placeShrub(IWorld worldIn, BlockPos pos, BlockState state1, BlockState state2, Random rand, int radius) {
        if(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j && !BlockTags.field_206952_E.func_199685_a_(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c())) return;
        for(int y = 0; y <= radius - 1; y++){
            for(int x = -(radius-y); x <= radius-y; x++){
                for(int z = -(radius-y); z <= radius-y; z++){
                    BlockPos checkPos = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z);
                    if((Math.abs(z) != Math.abs(x) || Math.abs(z) != radius) && !isSolid(worldIn.func_180495_p(checkPos).func_177230_c())) worldIn.func_180501_a(checkPos, state2, 2);
                    // A cell whose func_218139_n distance from pos equals radius+1 is set to air
                    // with probability 0.66.
                    if(checkPos.func_218139_n(pos) == radius + 1 && rand.nextFloat() < 0.66f) worldIn.func_180501_a(checkPos, Blocks.field_150350_a.func_176223_P(), 2);
                    //Flat on top
                    int blockY = worldIn.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, checkPos.func_177958_n(), checkPos.func_177952_p());
                    if(worldIn.func_180495_p(checkPos).func_177230_c() == Blocks.field_196642_W && blockY != checkPos.func_177956_o()) {
                        worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2); //Replace the trunk logs
                        if(Math.abs(blockY - checkPos.func_177956_o()) < 2){
                            worldIn.func_180501_a(new BlockPos(checkPos.func_177958_n(), blockY, checkPos.func_177952_p()), state2, 2);
                        }
                    }
                }
            }
        }
        worldIn.func_180501_a(pos, state1, 2);
    }
    /**
     * The test asks the block's default state, not the state actually at the position.
     */
    private static boolean isSolid(Block block) {
        return block.func_200124_e(block.func_176223_P());
    }
    /**
     * Air or any block in the field_206952_E tag counts as free for the palm clearance and crown
     * checks.
     */
    private static boolean isAirOrLeaves(Block block) {
        return block == Blocks.field_150350_a || block.func_203417_a(BlockTags.field_206952_E);
    }
    /**
     * Only these three exact blocks qualify; tag membership is not consulted.
     */
    public static boolean isValidToPlace(Block block) {
        return block == Blocks.field_196658_i
                || block == Blocks.field_150346_d
                || block == Blocks.field_150354_m;
    }
}
