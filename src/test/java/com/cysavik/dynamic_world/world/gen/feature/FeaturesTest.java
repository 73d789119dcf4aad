/*
 * Exercises the mod's world-generation features and its chance-count placement on ServerWorld
 * instances built around an OverworldChunkGenerator with a single-biome provider. Most tests pull
 * the configured feature that a biome carries for a decoration stage through inBiome, place it
 * with a seeded Random through place, and then inspect blocks with at, find and box. Several tests
 * repeat this over a range of seeds, so their size and height bounds must hold across random
 * draws. Refusals go through assertRefused, which compares a cube of states before and after to
 * show that a rejected placement writes nothing. TestBoot.boot runs once before any of this,
 * through the BeforeAll hook.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import static org.junit.jupiter.api.Assertions.*;

import com.cysavik.dynamic_world.TestBoot;
import com.cysavik.dynamic_world.init.BlockInitNew;
import com.cysavik.dynamic_world.world.gen.feature.placement.ChanceCountConfig;
import com.cysavik.dynamic_world.world.gen.feature.trees.DeadLogFeature;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonElement;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.JsonOps;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.IntBinaryOperator;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.SixWayBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage.Decoration;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each registered feature placed on a world made for it, and its refusals. */
class FeaturesTest {
    /**
     * Shared placement height of 64. The cut-tree test places from y 120 but still reads its
     * columns from here, and the chance-count test expects every try at y 64.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() {
        // Boots once for the whole class, before any world, biome lookup or configured feature
        // below is built.
        TestBoot.boot();
    }

    private static ServerWorld world(Biome biome) {
        // Uses seed 1 and the one biome everywhere, so every call yields the same terrain. Each
        // call builds a new world, so a test can change blocks in one world without touching
        // another.
        return new ServerWorld(new OverworldChunkGenerator(new SingleBiomeProvider(biome), 1L));
    }

    /** Flat terrain of the biome except where top(x, z) gives a top block y (grass on dirt; -1 = the biome's own). */
    private static ServerWorld world(Biome biome, IntBinaryOperator top) {
        // The two states are fetched once and captured by the generator subclass below, which
        // returns them for every column that the lambda reshapes.
        BlockState grass = Blocks.field_196658_i.func_176223_P(), dirt = Blocks.field_150346_d.func_176223_P();
        return new ServerWorld(new OverworldChunkGenerator(new SingleBiomeProvider(biome), 1L) {
            @Override
            protected BlockState baseState(int x, int y, int z) {
                // top is evaluated for every y of a column, so it has to give the same answer for
                // the same (x, z) each time.
                int t = top.applyAsInt(x, z);
                // A negative top hands the column back to the generator's own terrain, which lets
                // a lambda reshape only part of the map, as the meteor test does for x < 0 only.
                if (t < 0) return super.baseState(x, y, z);
                // For the mound lambda at (0, 0), t is 70: y 69 and below get dirt, y 70 gets
                // grass, and y 71 and up get the third state. At (3, 0), t falls to 67.
                return y < t ? dirt : y == t ? grass : Blocks.field_150350_a.func_176223_P();
            }
        });
    }

    /** The configured feature WorldGeneration gave the biome for this feature. */
    private static ConfiguredFeature<?, ?> inBiome(Biome biome, Decoration stage, Feature<?> feature) {
        // Each stage entry wraps the real feature. The inner configured feature comes from
        // decorated(), and its field_222737_a is compared by identity with the wanted Feature, so
        // the value returned carries the biome's config without the outer placement wrapper.
        for (ConfiguredFeature<?, ?> decorated : biome.func_203607_a(stage)) {
            if (decorated.decorated() != null && decorated.decorated().field_222737_a == feature) return decorated.decorated();
        }
        // Throwing here makes a missing registration fail at the lookup rather than as a later
        // null dereference.
        throw new AssertionError(feature.getRegistryName() + " not in " + biome.getRegistryName());
    }

    private static boolean place(ConfiguredFeature<?, ?> feature, ServerWorld w, long seed, BlockPos pos) {
        // A new Random is built from the seed on each call, so the same seed on an identically
        // built world reproduces the same placement. The chunk generator passed in is the world's
        // own.
        return feature.func_222734_a(w, w.func_72863_F().func_201711_g(), new Random(seed), pos);
    }

    private static Block at(ServerWorld w, BlockPos pos) {
        return w.func_180495_p(pos).func_177230_c();
    }

    /** Every state in the cube of radius r around c. */
    private static List<BlockState> snapshot(ServerWorld w, BlockPos c, int r) {
        List<BlockState> out = new ArrayList<>();
        // r = 2 gathers 5 x 5 x 5 = 125 states in the y, x, z order that box produces. Two
        // snapshots of the same cube therefore line up position by position.
        for (BlockPos p : box(c.func_177982_a(-r, -r, -r), c.func_177982_a(r, r, r))) out.add(w.func_180495_p(p));
        return out;
    }

    private static List<BlockPos> box(BlockPos a, BlockPos b) {
        List<BlockPos> out = new ArrayList<>();
        // Both corners are inclusive, and a has to be the low corner on every axis; if any
        // coordinate of a exceeds b's, the result is empty. y is the outermost loop, then x, then
        // z.
        for (int y = a.func_177956_o(); y <= b.func_177956_o(); y++)
            for (int x = a.func_177958_n(); x <= b.func_177958_n(); x++)
                for (int z = a.func_177952_p(); z <= b.func_177952_p(); z++) out.add(new BlockPos(x, y, z));
        return out;
    }

    private static List<BlockPos> find(ServerWorld w, Block block, int r, int minY, int maxY) {
        // The square is centred on x = 0, z = 0 whatever the feature's position. For example, r =
        // 6 with y 60 to 75 tests 13 x 13 x 16 = 2704 positions.
        return box(new BlockPos(-r, minY, -r), new BlockPos(r, maxY, r)).stream().filter(p -> at(w, p) == block).collect(Collectors.toList());
    }

    /** Places the feature at pos and checks that it refuses and changes nothing. */
    private static void assertRefused(ConfiguredFeature<?, ?> feature, ServerWorld w, BlockPos pos, int r) {
        // The cube is taken before the call, so any write the placement makes inside it shows up
        // in the comparison below.
        List<BlockState> before = snapshot(w, pos, r);
        // Seed 3 is fixed, so each refusal is checked for a single random draw only.
        assertFalse(place(feature, w, 3, pos));
        // List equality compares states one by one in position order, so a single changed block
        // anywhere in the cube fails the test.
        assertEquals(before, snapshot(w, pos, r));
    }

    @Test
    void bobbyStandsOnAFullFiveByThreeSandBaseOnly() {
        ConfiguredFeature<?, ?> bobby = inBiome(Biomes.DESERT, Decoration.SURFACE_STRUCTURES, DynamicWorldFeatures.BOBBY);
        ServerWorld w = world(Biomes.DESERT);
        // Desert terrain under ORIGIN supplies the sand base that the placement needs.
        assertTrue(place(bobby, w, 1, ORIGIN));
        BlockPos base = ORIGIN.func_177977_b();
        BlockState slab = Blocks.field_196640_bx.func_176223_P();
        // Slab states are compared with assertSame because each block state with its properties
        // set is a shared instance, so the exact SlabType must match.
        for (int i = 0; i < 5; i++) {
            assertSame(slab.func_206870_a(SlabBlock.field_196505_a, SlabType.BOTTOM), w.func_180495_p(base.func_177982_a(i, 4, 1)));
        }
        assertSame(slab.func_206870_a(SlabBlock.field_196505_a, SlabType.TOP), w.func_180495_p(base.func_177982_a(2, 1, 0)));
        assertSame(Blocks.field_196583_aj, at(w, base.func_177982_a(2, 2, 0)));
        assertSame(Blocks.field_150475_bE, at(w, base.func_177982_a(1, 3, 1)));
        assertSame(Blocks.field_150475_bE, at(w, base.func_177982_a(3, 3, 1)));
        assertSame(Blocks.field_150322_A, at(w, base.func_177982_a(2, 2, 1)));
        assertTrue(w.func_180495_p(base.func_177982_a(0, 3, 1)).func_177229_b(SixWayBlock.field_196490_b));
        assertTrue(w.func_180495_p(base.func_177982_a(4, 2, 1)).func_177229_b(SixWayBlock.field_196495_y));
        assertEquals(Half.BOTTOM, w.func_180495_p(base.func_177982_a(3, 3, 2)).func_177229_b(BlockStateProperties.field_208164_Q));

        // one grass cell in the far corner of the base, or no sand at all
        ServerWorld corner = world(Biomes.DESERT);
        // Offset (4, 0, 2) from base is the far corner of a footprint spanning x 0 to 4 and z 0 to
        // 2, the same width as the five slabs checked above. Flag 3 is passed to func_180501_a as
        // the write flags.
        corner.func_180501_a(base.func_177982_a(4, 0, 2), Blocks.field_196658_i.func_176223_P(), 3);
        // Radius 5 around ORIGIN covers the full width of the structure, so any partial build
        // before the refusal would be caught.
        assertRefused(bobby, corner, ORIGIN, 5);
        assertRefused(bobby, world(Biomes.PLAINS), ORIGIN, 5);
    }

    @Test
    void snowmanNeedsDirtBelow() {
        // The feature is configured directly with IFeatureConfig.field_202429_e, so no biome
        // registration is involved.
        ConfiguredFeature<?, ?> snowman = DynamicWorldFeatures.SNOWMAN.func_225566_b_(IFeatureConfig.field_202429_e);
        ServerWorld w = world(Biomes.SNOWY_TUNDRA);
        assertTrue(place(snowman, w, 1, ORIGIN));
        assertSame(Blocks.field_196604_cC, at(w, ORIGIN));
        assertSame(Blocks.field_196604_cC, at(w, ORIGIN.func_177984_a()));
        assertSame(Blocks.field_150423_aK, at(w, ORIGIN.func_177981_b(2)));
        // Right is the +x offset and left the -x offset, both one block up. The right fence has
        // field_196414_y set and field_196411_b clear, and the left one has field_196411_b set.
        BlockState right = w.func_180495_p(ORIGIN.func_177982_a(1, 1, 0)), left = w.func_180495_p(ORIGIN.func_177982_a(-1, 1, 0));
        assertSame(Blocks.field_180408_aP, right.func_177230_c());
        assertTrue(right.func_177229_b(FenceBlock.field_196414_y));
        assertFalse(right.func_177229_b(FenceBlock.field_196411_b));
        assertTrue(left.func_177229_b(FenceBlock.field_196411_b));
        assertSame(Blocks.field_150433_aE, at(w, ORIGIN.func_177974_f()));
        assertSame(Blocks.field_150433_aE, at(w, ORIGIN.func_177976_e()));

        // The desert world gives a different ground block under ORIGIN, which this feature must
        // refuse.
        assertRefused(snowman, world(Biomes.DESERT), ORIGIN, 3);
    }

    @Test
    void cutTreeRaisesFourColumnsOnDirtAtTheSurface() {
        ConfiguredFeature<?, ?> cut = inBiome(Biomes.JUNGLE, Decoration.VEGETAL_DECORATION, DynamicWorldFeatures.CUT_TREE);
        // Six seeds cover several random column lengths.
        for (long seed = 0; seed < 6; seed++) {
            ServerWorld w = world(Biomes.JUNGLE);
            // Placing from y 120 while reading the columns from ORIGIN means the feature has to
            // find the surface itself.
            assertTrue(place(cut, w, seed, new BlockPos(0, 120, 0)));
            List<Integer> lengths = new ArrayList<>();
            // The four columns are ORIGIN, two of its neighbours and the diagonal offset (1, 0,
            // 1), forming one 2 x 2 square.
            for (BlockPos col : new BlockPos[] { ORIGIN, ORIGIN.func_177974_f(), ORIGIN.func_177982_a(1, 0, 1), ORIGIN.func_177968_d() }) {
                int n = 0;
                while (at(w, col.func_177981_b(n)) == Blocks.field_196620_N) n++;
                assertSame(Blocks.field_150350_a, at(w, col.func_177981_b(n)));
                lengths.add(n);
            }
            int min = lengths.stream().min(Integer::compare).get(), max = lengths.stream().max(Integer::compare).get();
            // Lengths such as 7, 8, 9, 10 pass. Lengths 6 and 10 fail on spread, since the tallest
            // column may exceed the shortest by at most 3, and all must lie within 6 to 15.
            assertTrue(min >= 6 && max <= 15 && max - min <= 3, lengths.toString());
        }
        ServerWorld w = world(Biomes.JUNGLE);
        // Changing the ground under the diagonal column leaves one of the four footings without
        // its expected block, which must make the whole feature refuse.
        w.func_180501_a(new BlockPos(1, 63, 1), Blocks.field_150348_b.func_176223_P(), 3);
        assertRefused(cut, w, ORIGIN, 4);
    }

    @Test
    void shrubIsALeafMoundAroundALogAndSkipsWaterRockAndLeaves() {
        ConfiguredFeature<?, ?> shrub = inBiome(Biomes.FOREST, Decoration.VEGETAL_DECORATION, DynamicWorldFeatures.SHRUB);
        ServerWorld w = world(Biomes.FOREST);
        assertTrue(place(shrub, w, 1, ORIGIN));
        // The centre of the mound at ORIGIN must be field_196617_K.
        assertSame(Blocks.field_196617_K, at(w, ORIGIN));
        for (BlockPos leaf : new BlockPos[] { ORIGIN.func_177984_a(), ORIGIN.func_177974_f(), ORIGIN.func_177982_a(-2, 0, 0), ORIGIN.func_177982_a(0, 0, 2) }) {
            assertSame(Blocks.field_196642_W, at(w, leaf), leaf.toString());
        }
        // The (2, 0, 2) and (-2, 0, -2) corners stay field_150350_a while axis cells at distance 2
        // hold leaves, so the mound is rounded rather than a full 5 x 5 layer.
        assertSame(Blocks.field_150350_a, at(w, ORIGIN.func_177982_a(2, 0, 2)));
        assertSame(Blocks.field_150350_a, at(w, ORIGIN.func_177982_a(-2, 0, -2)));

        // Each of the three ground blocks gets its own new world, so the outcome for one block
        // cannot leak into the next.
        for (Block below : new Block[] { Blocks.field_150355_j, Blocks.field_150348_b, Blocks.field_196642_W }) {
            ServerWorld other = world(Biomes.FOREST);
            other.func_180501_a(ORIGIN.func_177977_b(), below.func_176223_P(), 3);
            assertRefused(shrub, other, ORIGIN, 3);
        }
    }

    @Test
    void rockIsAStoneColumnWithLowerSidesAndABuriedBase() {
        ConfiguredFeature<?, ?> rock = inBiome(Biomes.FOREST, Decoration.LOCAL_MODIFICATIONS, DynamicWorldFeatures.ROCK);
        // The side blocks may be any of these four, so the test accepts whichever one the seed
        // draws.
        Set<Block> rockBlocks = ImmutableSet.of(Blocks.field_150348_b, Blocks.field_150347_e, Blocks.field_150365_q, Blocks.field_150366_p);
        for (long seed = 0; seed < 6; seed++) {
            ServerWorld w = world(Biomes.FOREST);
            assertTrue(place(rock, w, seed, ORIGIN));
            int height = 0;
            while (at(w, ORIGIN.func_177981_b(height)) == Blocks.field_150348_b) height++;
            // Counting starts at ORIGIN itself, so a height of 3 or 4 means that many
            // field_150348_b blocks in the centre column.
            assertTrue(height == 3 || height == 4, "centre " + height);
            for (BlockPos side : new BlockPos[] { ORIGIN.func_177974_f(), ORIGIN.func_177976_e(), ORIGIN.func_177968_d(), ORIGIN.func_177982_a(0, 0, -1) }) {
                assertTrue(rockBlocks.contains(at(w, side)), side.toString());
                // Each side must be field_150348_b-free at height - 1, so the sides stay at least
                // one block shorter than the centre. With a height of 4, each side is checked at
                // offset 3.
                assertSame(Blocks.field_150350_a, at(w, side.func_177981_b(height - 1)));
            }
            // the base sits two below the ocean-floor height of each column around the centre
            for (BlockPos p : box(new BlockPos(-1, 62, -1), new BlockPos(1, 62, 1))) {
                // Only the centre cell of the 3 x 3 layer at y 62 keeps field_150346_d; the eight
                // cells around it must be field_150348_b.
                assertSame(p.func_177958_n() == 0 && p.func_177952_p() == 0 ? Blocks.field_150346_d : Blocks.field_150348_b, at(w, p), p.toString());
            }
        }
        ServerWorld w = world(Biomes.FOREST);
        // field_150355_j under ORIGIN is the refused ground.
        w.func_180501_a(ORIGIN.func_177977_b(), Blocks.field_150355_j.func_176223_P(), 3);
        assertRefused(rock, w, ORIGIN, 3);
    }

    @Test
    void meteorCarvesLinedCratersOnlyOnEvenGround() {
        ConfiguredFeature<?, ?> meteor = inBiome(Biomes.PLAINS, Decoration.LOCAL_MODIFICATIONS, DynamicWorldFeatures.METEOR);
        ServerWorld w = world(Biomes.PLAINS);
        assertTrue(place(meteor, w, 1, ORIGIN));
        // The crater must clear an 11 x 11 x 4 box from y 60 to 63, centred on x = z = 0.
        for (BlockPos p : box(new BlockPos(-5, 60, -5), new BlockPos(5, 63, 5))) {
            assertSame(Blocks.field_150350_a, at(w, p), p.toString());
        }
        // The lining is searched far wider, with radius 24 and y 30 to 70, because its exact
        // position depends on the draw.
        assertFalse(find(w, Blocks.field_150424_aL, 24, 30, 70).isEmpty());
        // At x 40 the surface grass is still in place, which bounds how far the crater reaches.
        assertSame(Blocks.field_196658_i, at(w, new BlockPos(40, 63, 0)));

        ServerWorld water = world(Biomes.PLAINS);
        water.func_180501_a(ORIGIN.func_177977_b(), Blocks.field_150355_j.func_176223_P(), 3);
        assertRefused(meteor, water, ORIGIN, 3);
        // a corner 17 blocks higher than the rest
        assertRefused(meteor, world(Biomes.PLAINS, (x, z) -> x < 0 ? 80 : -1), ORIGIN, 3);
    }

    @Test
    void fallenTreeFollowsTheTerrainBetweenHeights30And200() {
        ConfiguredFeature<?, ?> fallen = inBiome(Biomes.FOREST, Decoration.VEGETAL_DECORATION, DynamicWorldFeatures.FALLEN_TREE);
        for (long seed = 0; seed < 8; seed++) {
            // a mound falling one block per step away from its top at (0, 70, 0)
            ServerWorld w = world(Biomes.FOREST, (x, z) -> 70 - Math.max(Math.abs(x), Math.abs(z)));
            // The feature is placed at y 0 and is expected to move up to the terrain, as the
            // required log at (0, 71, 0) shows.
            assertTrue(place(fallen, w, seed, new BlockPos(0, 0, 0)));
            List<BlockPos> logs = find(w, Blocks.field_196617_K, 6, 60, 75);
            assertTrue(logs.size() >= 3 && logs.size() <= 5, logs.toString());
            assertTrue(logs.contains(new BlockPos(0, 71, 0)));
            Set<Object> axes = new HashSet<>();
            for (BlockPos log : logs) {
                assertSame(Blocks.field_196658_i, at(w, log.func_177977_b()), log.toString());
                // A log at horizontal distance d must sit at 71 - d, one block above that cell's
                // grass; for example, a log at x 2 lies at (2, 69, 0).
                assertEquals(71 - Math.max(Math.abs(log.func_177958_n()), Math.abs(log.func_177952_p())), log.func_177956_o());
                axes.add(w.func_180495_p(log).func_177229_b(BlockStateProperties.field_208148_A));
            }
            // A single axis value across all logs, together with all of them sharing x = 0 or z =
            // 0, means one straight trunk.
            assertEquals(1, axes.size());
            assertTrue(logs.stream().allMatch(p -> p.func_177958_n() == 0) || logs.stream().allMatch(p -> p.func_177952_p() == 0));
        }
        // Flat grass at y 20 puts the surface below 30, the lower bound the test name gives, so
        // placement at y 21 is refused.
        assertRefused(fallen, world(Biomes.FOREST, (x, z) -> 20), new BlockPos(0, 21, 0), 6);
    }

    @Test
    void deadLogVersionLiesThreeToSixLogsLongOnFlatGround() {
        // The other version of the fallen tree, which nothing registers.
        ConfiguredFeature<?, ?> log = new DeadLogFeature(MultiBlockStateFeatureConfig::deserialize)
                .func_225566_b_(new MultiBlockStateFeatureConfig(Blocks.field_196617_K.func_176223_P(), Blocks.field_196642_W.func_176223_P(), null, null));
        for (long seed = 0; seed < 8; seed++) {
            ServerWorld w = world(Biomes.PLAINS);
            assertTrue(place(log, w, seed, ORIGIN));
            // Only layer 64 is searched, so every log counted lies flat at ORIGIN's height, within
            // 7 blocks of x = 0, z = 0.
            List<BlockPos> logs = find(w, Blocks.field_196617_K, 7, 64, 64);
            assertTrue(logs.size() >= 3 && logs.size() <= 6 && logs.contains(ORIGIN), logs.toString());
            assertTrue(logs.stream().allMatch(p -> p.func_177958_n() == 0) || logs.stream().allMatch(p -> p.func_177952_p() == 0));
        }
    }

    @Test
    void deadTreeGrowsOnSandButNotInIt() {
        ConfiguredFeature<?, ?> dead = inBiome(Biomes.DESERT, Decoration.SURFACE_STRUCTURES, DynamicWorldFeatures.DEAD_TREE);
        for (long seed = 0; seed < 8; seed++) {
            ServerWorld w = world(Biomes.DESERT);
            assertTrue(place(dead, w, seed, ORIGIN));
            assertSame(Blocks.field_196637_U, at(w, ORIGIN));
            // The trunk must stand on field_150354_m directly below ORIGIN.
            assertSame(Blocks.field_150354_m, at(w, ORIGIN.func_177977_b()));
            List<BlockPos> wood = find(w, Blocks.field_196637_U, 6, 60, 80);
            int top = wood.stream().mapToInt(BlockPos::func_177956_o).max().getAsInt();
            // The highest wood block must lie 4 to 8 above ORIGIN's y of 64.
            assertTrue(top >= 68 && top <= 72, "top " + top);
            assertTrue(wood.size() >= 5 && wood.size() <= 12, "logs " + wood.size());
        }
        // Placing one block lower, on the ground block itself, is the refused case.
        assertRefused(dead, world(Biomes.DESERT), ORIGIN.func_177977_b(), 4);
    }

    @Test
    void palmTreeGrowsOnGrassWithItsCrownOnTopAndNeedsClearance() {
        ConfiguredFeature<?, ?> palm = inBiome(Biomes.BEACH, Decoration.VEGETAL_DECORATION, DynamicWorldFeatures.PALM_TREE);
        Block log = BlockInitNew.PALM_LOG.get(), leaves = BlockInitNew.PALM_LEAVES.get();
        for (long seed = 0; seed < 8; seed++) {
            ServerWorld w = world(Biomes.PLAINS);
            assertTrue(place(palm, w, seed, ORIGIN));
            assertSame(log, at(w, ORIGIN));
            assertSame(Blocks.field_150346_d, at(w, ORIGIN.func_177977_b()));
            List<BlockPos> logs = find(w, log, 6, 64, 80);
            assertTrue(logs.size() >= 9 && logs.size() <= 12, "logs " + logs.size());
            // Picks the log with the greatest y; the comparator looks at y only.
            BlockPos top = logs.stream().max((a, b) -> a.func_177956_o() - b.func_177956_o()).get();
            assertTrue(top.func_177956_o() >= 72 && top.func_177956_o() <= 76, top.toString());
            // The block straight above the top log must be the leaves, so the crown caps the
            // trunk.
            assertSame(leaves, at(w, top.func_177984_a()));
            assertTrue(find(w, leaves, 10, 64, 80).size() >= 17);
        }
        ServerWorld w = world(Biomes.PLAINS);
        // A single block at offset (2, 3, -1) stands in the space the palm needs, and that alone
        // must cause a refusal.
        w.func_180501_a(ORIGIN.func_177982_a(2, 3, -1), Blocks.field_150348_b.func_176223_P(), 3);
        assertRefused(palm, w, ORIGIN, 6);
    }

    @Test
    void desertIslandNeedsOceanThirtyBlocksOutOnAllFourSides() {
        ConfiguredFeature<?, ?> island = inBiome(Biomes.BEACH, Decoration.VEGETAL_DECORATION, DynamicWorldFeatures.DESERT_ISLAND);
        // The provider makes beach only within 6 noise cells of the origin on both axes, with
        // ocean everywhere beyond.
        ServerWorld w = new ServerWorld(new OverworldChunkGenerator(islands(6), 1L));
        assertTrue(place(island, w, 1, ORIGIN));
        assertTrue(find(w, BlockInitNew.PALM_LOG.get(), 12, 64, 80).size() >= 9);
        assertFalse(find(w, Blocks.field_196617_K, 8, 64, 80).isEmpty());
        assertFalse(find(w, BlockInitNew.PALM_LEAVES.get(), 16, 64, 90).isEmpty());

        // A world of only beach has no ocean around the spot, so it is refused.
        assertRefused(island, world(Biomes.BEACH), ORIGIN, 8);
        // the beach reaches out past x = 30 on the east side only
        assertRefused(island, new ServerWorld(new OverworldChunkGenerator(new BiomeProvider() {
            @Override
            public Biome func_225526_b_(int x, int y, int z) {
                // x here counts noise cells, so x >= 7 extends the beach on the positive-x side
                // only, and ocean remains on the other three sides.
                return x >= 7 ? Biomes.BEACH : islands(6).func_225526_b_(x, y, z);
            }
        }, 1L)), ORIGIN, 8);
    }

    /** Beach within r noise cells (4 blocks each) of the origin, ocean around. */
    private static BiomeProvider islands(int r) {
        return new BiomeProvider() {
            @Override
            public Biome func_225526_b_(int x, int y, int z) {
                // The check uses inclusive absolute values, so r = 6 gives a square of 13 x 13
                // cells.
                return Math.abs(x) <= r && Math.abs(z) <= r ? Biomes.BEACH : Biomes.OCEAN;
            }
        };
    }

    @Test
    void chanceCountTriesMinUpToMaxMinusOneSurfaceColumnsOfTheChunk() {
        JsonOps ops = JsonOps.INSTANCE;
        ServerWorld w = world(Biomes.PLAINS);
        ChunkGenerator<?> gen = w.func_72863_F().func_201711_g();
        // The chunk corner is at (32, -16), so every try must fall within x 32 to 47 and z -16 to
        // -1.
        BlockPos chunk = new BlockPos(32, 0, -16);
        // Passes minCount 2, maxCount 5 and chance 1 through the deserializer, so the config is
        // built exactly as a JSON file would build it.
        Dynamic<JsonElement> every = new Dynamic<>(ops, ops.createMap(ImmutableMap.of(ops.createString("minCount"), ops.createInt(2),
                ops.createString("maxCount"), ops.createInt(5), ops.createString("chance"), ops.createInt(1))));
        // Deserialised once and reused for all 200 seeds.
        ChanceCountConfig config = DynamicWorldFeatures.CHANCE_COUNT.func_215095_a(every);
        Set<Integer> counts = new HashSet<>();
        for (long seed = 0; seed < 200; seed++) {
            // Each seed gets a new Random, so the count drawn depends only on the seed.
            List<BlockPos> tries = DynamicWorldFeatures.CHANCE_COUNT.func_212848_a_(w, gen, new Random(seed), config, chunk).collect(Collectors.toList());
            counts.add(tries.size());
            for (BlockPos p : tries) {
                assertTrue(p.func_177958_n() >= 32 && p.func_177958_n() < 48 && p.func_177952_p() >= -16 && p.func_177952_p() < 0, p.toString());
                assertEquals(64, p.func_177956_o());
            }
        }
        // Over 200 seeds the counts come out exactly 2, 3 and 4, so maxCount itself is never
        // reached.
        assertEquals(ImmutableSet.of(2, 3, 4), counts);

        // chance 4 keeps each of the 2 to 4 attempts one time in four: 0.75 kept on average
        ChanceCountConfig quarter = new ChanceCountConfig(2, 5, 4);
        counts.clear();
        int kept = 0;
        for (long seed = 0; seed < 1000; seed++) {
            int n = (int) DynamicWorldFeatures.CHANCE_COUNT.func_212848_a_(w, gen, new Random(seed), quarter, chunk).count();
            counts.add(n);
            kept += n;
        }
        assertTrue(counts.contains(0) && counts.stream().allMatch(n -> n <= 4), counts.toString());
        // Averaging 3 tries per run with one kept in four gives about 750 in total over 1000
        // seeds; the range of 600 to 900 leaves room for random spread.
        assertTrue(kept >= 600 && kept <= 900, String.valueOf(kept));

        // no counts given: maxCount equals minCount and no attempt count can be drawn
        ChanceCountConfig empty = DynamicWorldFeatures.CHANCE_COUNT.func_215095_a(new Dynamic<>(ops, ops.createMap(ImmutableMap.of())));
        // The exception has to come from the call itself, before the stream is collected.
        assertThrows(IllegalArgumentException.class, () -> DynamicWorldFeatures.CHANCE_COUNT.func_212848_a_(w, gen, new Random(0), empty, chunk));
    }
}
