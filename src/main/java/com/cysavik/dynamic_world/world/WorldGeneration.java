/*
 * Walks every biome in the Forge biome registry and attaches this mod's decorations to it, picking
 * which ones from the biome's category, its rain type and, for some forest biomes, the exact biome
 * instance. Each addition is gated by a common config value: features need a value above 0 and
 * structures need one above 3. For many features the same value, sometimes scaled, also becomes
 * the rarity handed to the placement. The private add* helpers each wrap one feature in its
 * feature config and a placement, then hand it to the biome at a fixed decoration stage. The
 * category checks are independent ifs, so a biome collects the additions of every block it
 * matches.
 */
package com.cysavik.dynamic_world.world;

import com.cysavik.dynamic_world.config.Config;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.gen.feature.MultiBlockStateFeatureConfig;
import com.cysavik.dynamic_world.world.gen.feature.placement.ChanceCountConfig;
import com.cysavik.dynamic_world.world.gen.feature.trees.PalmTree;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.placement.ChanceConfig;
import net.minecraft.world.gen.placement.HeightWithChanceConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.registries.ForgeRegistries;

public class WorldGeneration {

    /**
     * Mutates the registered biomes in place and keeps no record of what it has already added, so
     * a second call would attach every feature and structure again.
     */
    public static void setupWorldGen() {
        for (Biome biome : ForgeRegistries.BIOMES) {
            // The continue skips everything below, so river biomes get none of the additions,
            // including the category-wide underground structures at the end of the loop.
            if (biome.func_201856_r() == Biome.Category.RIVER) {
                continue;
            }

            // Both conditions must hold, so a beach whose rain type is anything other than RAIN
            // gets neither palm trees nor desert islands.
            if (biome.func_201856_r() == Biome.Category.BEACH && biome.func_201851_b() == Biome.RainType.RAIN) {
                // The guard also keeps the float division below away from zero; for example,
                // palmTree = 4 gives a chance of 1.0f / 4 = 0.25 with a fixed count of 3.
                if (Config.COMMON.palmTree.get() > 0)
                    WorldGeneration.addPalmTreeFeature(biome, 3, 1.0f / Config.COMMON.palmTree.get());
                if (Config.COMMON.desertIsland.get() > 0)
                    WorldGeneration.addDesertIslandFeature(biome, Config.COMMON.desertIsland.get());
            }

            // All three desert features pass their config value through unscaled as the chance.
            if (biome.func_201856_r() == Biome.Category.DESERT) {
                if (Config.COMMON.bobby.get() > 0)
                    WorldGeneration.addBobbyFeature(biome, Config.COMMON.bobby.get());
                if (Config.COMMON.deadTree.get() > 0)
                    WorldGeneration.addDeadTreeFeature(biome, Config.COMMON.deadTree.get());
                if (Config.COMMON.meteor.get() > 0)
                    WorldGeneration.addMeteorFeature(biome, Config.COMMON.meteor.get());
            }

            if (biome.func_201856_r() == Biome.Category.FOREST && biome.func_201851_b() == Biome.RainType.RAIN) {
                // For structures the config value only decides whether the structure is added;
                // addSurfaceStructure and addUndergroundStructure take no chance argument, so the
                // value never reaches them.
                if (Config.COMMON.camp.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.CAMP);
                if (Config.COMMON.tower.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.TOWER);
                if (Config.COMMON.pond.get() > 3)
                    addUndergroundStructure(biome, DynamicWorldFeatures.POND);
                if (Config.COMMON.ruin.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.RUIN);
                if (Config.COMMON.rock.get() > 0)
                    addRockFeature(biome, 1, 3, Config.COMMON.rock.get()); // 1 to 3 per placement

                // These four biome instances get one pair of block states for fallen trees and
                // shrubs, the two in the next branch get another, and every other forest-category
                // biome with rain falls to the final else.
                if (biome == Biomes.field_150583_P || biome == Biomes.field_185448_Z || biome == Biomes.field_150582_Q
                        || biome == Biomes.field_185429_aa) {
                    if (Config.COMMON.fallenTree.get() > 0)
                        addFallenTreeFeature(biome, Blocks.field_196619_M.func_176223_P(),
                                Blocks.field_196647_Y.func_176223_P(), null, null, Config.COMMON.fallenTree.get());
                    if (Config.COMMON.shrub.get() > 0)
                        addShrubFeature(biome, Blocks.field_196619_M.func_176223_P(),
                                Blocks.field_196647_Y.func_176223_P(), null, null, Config.COMMON.shrub.get());

                } else if (biome == Biomes.field_150585_R || biome == Biomes.field_185430_ab) {

                    if (Config.COMMON.fallenTree.get() > 0)
                        addFallenTreeFeature(biome, Blocks.field_196623_P.func_176223_P(),
                                Blocks.field_196574_ab.func_176223_P(), null, null, Config.COMMON.fallenTree.get());
                    if (Config.COMMON.shrub.get() > 0)
                        addShrubFeature(biome, Blocks.field_196623_P.func_176223_P(),
                                Blocks.field_196574_ab.func_176223_P(), null, null, Config.COMMON.shrub.get());

                } else {
                    if (Config.COMMON.fallenTree.get() > 0)
                        addFallenTreeFeature(biome, Blocks.field_196617_K.func_176223_P(),
                                Blocks.field_196642_W.func_176223_P(), null, null, Config.COMMON.fallenTree.get());
                    if (Config.COMMON.shrub.get() > 0)
                        addShrubFeature(biome, Blocks.field_196617_K.func_176223_P(),
                                Blocks.field_196642_W.func_176223_P(), null, null, Config.COMMON.shrub.get());
                }
            }

            // Unlike forests, taiga has no rain-type check, so every taiga-category biome gets
            // these additions.
            if (biome.func_201856_r() == Biome.Category.TAIGA) {
                if (Config.COMMON.watchTower.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.WATCH_TOWER);
                if (Config.COMMON.ruin.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.RUIN);
                if (Config.COMMON.rock.get() > 0)
                    addRockFeature(biome, 2, 4, Config.COMMON.rock.get()); // 2 to 4 per placement
                if (Config.COMMON.fallenTree.get() > 0)
                    addFallenTreeFeature(biome, Blocks.field_196618_L.func_176223_P(),
                            Blocks.field_196645_X.func_176223_P(), null, null, Config.COMMON.fallenTree.get());
            }

            // With fallenTree = 5, for example, ocean biomes receive a chance of 100 while forests
            // and taiga use 5.
            if (biome.func_201856_r() == Biome.Category.OCEAN) {
                // oceans use a 20 times rarer fallen tree chance
                if (Config.COMMON.fallenTree.get() > 0)
                    addFallenTreeFeature(biome, Blocks.field_196618_L.func_176223_P(),
                            Blocks.field_196645_X.func_176223_P(), null, null, 20 * Config.COMMON.fallenTree.get());
            }

            if (biome.func_201856_r() == Biome.Category.ICY) {
                // The config value only switches the snowman on; the chance passed is always 320,
                // whatever the value.
                if (Config.COMMON.snowman.get() > 0)
                    addSnowmanFeature(biome, 320);
            }

            if (biome.func_201856_r() == Biome.Category.JUNGLE) {
                // As with snowmen, the config value is only a switch, and the chance is fixed at
                // 50.
                if (Config.COMMON.cutTree.get() > 0)
                    addCutTreeFeature(biome, Blocks.field_196620_N.func_176223_P(), 50);
            }

            // Plains scale some values: shrub = 2, for example, becomes a chance of 14, and rock
            // is tripled.
            if (biome.func_201856_r() == Biome.Category.PLAINS) {
                if (Config.COMMON.shrub.get() > 0)
                    addShrubFeature(biome, Blocks.field_196617_K.func_176223_P(),
                            Blocks.field_196642_W.func_176223_P(), null, null, 7 * Config.COMMON.shrub.get());
                if (Config.COMMON.camp.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.CAMP);
                if (Config.COMMON.hunterHouse.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.HUNTER_HOUSE);
                if (Config.COMMON.tower.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.TOWER);
                if (Config.COMMON.pond.get() > 3)
                    addUndergroundStructure(biome, DynamicWorldFeatures.POND);
                if (Config.COMMON.ruin.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.RUIN);
                if (Config.COMMON.rock.get() > 0)
                    addRockFeature(biome, 1, 3, 3 * Config.COMMON.rock.get());
                if (Config.COMMON.meteor.get() > 0)
                    addMeteorFeature(biome, Config.COMMON.meteor.get());
                if (Config.COMMON.wagon.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.WAGON);
            }

            // Savanna shrubs use 14 times the config value, double the plains factor.
            if (biome.func_201856_r() == Biome.Category.SAVANNA) {
                if (Config.COMMON.shrub.get() > 0)
                    addShrubFeature(biome, Blocks.field_196621_O.func_176223_P(),
                            Blocks.field_196572_aa.func_176223_P(), null, null, 14 * Config.COMMON.shrub.get());
                if (Config.COMMON.ruin.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.RUIN);
                // The product is truncated toward zero by the int cast, so rock = 10 gives 12 but
                // rock = 4 gives 4.8, which becomes 4.
                if (Config.COMMON.rock.get() > 0)
                    addRockFeature(biome, 1, 3, (int) (1.2 * Config.COMMON.rock.get()));
                if (Config.COMMON.meteor.get() > 0)
                    addMeteorFeature(biome, Config.COMMON.meteor.get());
                if (Config.COMMON.wagon.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.WAGON);
            }

            if (biome.func_201856_r() == Biome.Category.SWAMP) {
                if (Config.COMMON.ruin.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.RUIN);

                if (Config.COMMON.brewingAltar.get() > 3)
                    addSurfaceStructure(biome, DynamicWorldFeatures.BREWING_ALTAR);
            }

            // Every category except NETHER and THEEND reaches this block, so these underground
            // structures are also added to biomes that already matched one of the category blocks
            // above.
            if (biome.func_201856_r() != Biome.Category.NETHER && biome.func_201856_r() != Biome.Category.THEEND) {
                if (Config.COMMON.undergroundBunker.get() > 3)
                    addUndergroundStructure(biome, DynamicWorldFeatures.UNDERGROUND_BUNKER);
                if (Config.COMMON.undergroundPond.get() > 3)
                    addUndergroundStructure(biome, DynamicWorldFeatures.UNDERGROUND_POND);

                if (Config.COMMON.snakeFossil.get() > 3)
                    addUndergroundStructure(biome, DynamicWorldFeatures.SNAKE);
                if (Config.COMMON.fossil.get() > 3)
                    addUndergroundStructure(biome, DynamicWorldFeatures.FOSSIL);

                // Beaches and oceans still get the underground structures above but are kept out
                // of these three surface structures.
                if (biome.func_201856_r() != Biome.Category.BEACH && biome.func_201856_r() != Biome.Category.OCEAN) {
                    if (Config.COMMON.totem.get() > 3)
                        addSurfaceStructure(biome, DynamicWorldFeatures.TOTEM);

                    if (Config.COMMON.portalAltar.get() > 3)
                        addSurfaceStructure(biome, DynamicWorldFeatures.PORTAL_ALTAR);

                    if (Config.COMMON.smallAltar.get() > 3)
                        addSurfaceStructure(biome, DynamicWorldFeatures.SMALL_ALTAR);
                }
            }
        }
    }

    /**
     * The structure goes to the biome twice: once through func_226711_a_ and once as a feature at
     * the SURFACE_STRUCTURES stage, with the placement built from IPlacementConfig.field_202468_e
     * and no chance value.
     */
    private static void addSurfaceStructure(Biome biome, Structure<NoFeatureConfig> structure) {
        biome.func_226711_a_(structure.func_225566_b_(IFeatureConfig.field_202429_e));
        biome.func_203611_a(
                GenerationStage.Decoration.SURFACE_STRUCTURES,
                structure.func_225566_b_(IFeatureConfig.field_202429_e)
                        .func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e)));
    }

    /**
     * Same two-step addition as addSurfaceStructure; only the decoration stage differs,
     * UNDERGROUND_STRUCTURES here.
     */
    private static void addUndergroundStructure(Biome biome, Structure<NoFeatureConfig> structure) {
        biome.func_226711_a_(structure.func_225566_b_(IFeatureConfig.field_202429_e));
        biome.func_203611_a(
                GenerationStage.Decoration.UNDERGROUND_STRUCTURES,
                structure.func_225566_b_(IFeatureConfig.field_202429_e)
                        .func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e)));
    }

    /**
     * Adds the BOBBY feature at the SURFACE_STRUCTURES stage rather than a vegetal stage, using
     * the chance placement Placement.field_215023_i with the given value as its ChanceConfig.
     */
    private static void addBobbyFeature(Biome biome, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.SURFACE_STRUCTURES,
                DynamicWorldFeatures.BOBBY.func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(
                        Placement.field_215023_i.func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * The count and float chance go straight into a HeightWithChanceConfig, and the feature is
     * configured with the preset PalmTree.PALM_TREE_CONFIG rather than a config built here.
     */
    private static void addPalmTreeFeature(Biome biome, int count, float chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.VEGETAL_DECORATION,
                DynamicWorldFeatures.PALM_TREE.func_225566_b_(PalmTree.PALM_TREE_CONFIG)
                        .func_227228_a_(Placement.field_215033_s
                                .func_227446_a_(new HeightWithChanceConfig(count, chance))));
    }

    /**
     * The four block states are bundled into one MultiBlockStateFeatureConfig; s1 is required and
     * s2 to s4 are nullable, and every caller in this class passes null for s3 and s4.
     */
    private static void addFallenTreeFeature(Biome biome, BlockState s1, @Nullable BlockState s2,
            @Nullable BlockState s3, @Nullable BlockState s4, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.VEGETAL_DECORATION,
                DynamicWorldFeatures.FALLEN_TREE.func_225566_b_(new MultiBlockStateFeatureConfig(s1, s2, s3, s4))
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * Unlike the other tree features, the dead tree uses the preset DEAD_TREE_CONFIG and goes in
     * at the SURFACE_STRUCTURES stage.
     */
    private static void addDeadTreeFeature(Biome biome, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.SURFACE_STRUCTURES,
                DynamicWorldFeatures.DEAD_TREE.func_225566_b_(DynamicWorldFeatures.DEAD_TREE_CONFIG)
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * Uses the same chance placement as the fallen tree helper, with the snowman's no-feature
     * config.
     */
    private static void addSnowmanFeature(Biome biome, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.VEGETAL_DECORATION,
                DynamicWorldFeatures.SNOWMAN.func_225566_b_(IFeatureConfig.field_202429_e)
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * Only the first slot of the MultiBlockStateFeatureConfig is filled; the other three are
     * always null.
     */
    private static void addCutTreeFeature(Biome biome, BlockState s1, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.VEGETAL_DECORATION,
                DynamicWorldFeatures.CUT_TREE.func_225566_b_(new MultiBlockStateFeatureConfig(s1, null, null, null))
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * Desert islands are added at the VEGETAL_DECORATION stage with the plain chance placement,
     * even though the caller adds them only to beach biomes.
     */
    private static void addDesertIslandFeature(Biome biome, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.VEGETAL_DECORATION,
                DynamicWorldFeatures.DESERT_ISLAND.func_225566_b_(IFeatureConfig.field_202429_e)
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * Built the same way as addFallenTreeFeature, differing only in the feature it configures.
     */
    private static void addShrubFeature(Biome biome, BlockState s1, @Nullable BlockState s2, @Nullable BlockState s3,
            @Nullable BlockState s4, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.VEGETAL_DECORATION,
                DynamicWorldFeatures.SHRUB.func_225566_b_(new MultiBlockStateFeatureConfig(s1, s2, s3, s4))
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }

    /**
     * Unlike the other helpers, rocks use the custom CHANCE_COUNT placement, which carries the min
     * and max counts along with the chance in a ChanceCountConfig, and they run at the
     * LOCAL_MODIFICATIONS stage.
     */
    private static void addRockFeature(Biome biome, int minCount, int maxCount, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.LOCAL_MODIFICATIONS,
                DynamicWorldFeatures.ROCK.func_225566_b_(IFeatureConfig.field_202429_e)
                        .func_227228_a_(
                                DynamicWorldFeatures.CHANCE_COUNT.func_227446_a_(new ChanceCountConfig(minCount, maxCount, chance))));
    }

    /**
     * Meteors share the LOCAL_MODIFICATIONS stage with rocks but use the plain chance placement
     * with no count range.
     */
    private static void addMeteorFeature(Biome biome, int chance) {
        biome.func_203611_a(
                GenerationStage.Decoration.LOCAL_MODIFICATIONS,
                DynamicWorldFeatures.METEOR.func_225566_b_(IFeatureConfig.field_202429_e)
                        .func_227228_a_(Placement.field_215023_i
                                .func_227446_a_(new ChanceConfig(chance))));
    }
}
