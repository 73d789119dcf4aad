/*
 * Declares the mod's common configuration: a nested class whose constructor defines one bounded
 * integer per structure and per feature on a ForgeConfigSpec builder, and a static initializer
 * that runs that constructor once and keeps both the built spec and the value holder as constants.
 * Entries fall into two sections, each opened with push and closed with pop, so every key sits
 * under its section name. The two listeners only write log lines when the config loads or reloads,
 * and they change no values.
 */
package com.cysavik.dynamic_world.config;

import com.cysavik.dynamic_world.DynamicWorld;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Subscribes on the MOD bus, where Forge posts ModConfig loading and reloading events, so the two
 * static listeners below receive them.
 */
@Mod.EventBusSubscriber(modid = "dynamic_world", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Assigned exactly once in the static initializer, from the same builder pass that creates
     * COMMON.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    /**
     * Each handle in this holder is read through its get call at use time, so readers see the
     * value loaded from the file rather than the default.
     */
    public static final Config.Common COMMON;

    /**
     * Every final field must be assigned in the constructor, so adding an entry means a new field
     * plus a matching defineInRange call in one of the two sections below.
     */
    public static class Common {

        public final ForgeConfigSpec.IntValue camp;
        public final ForgeConfigSpec.IntValue watchTower;
        public final ForgeConfigSpec.IntValue undergroundBunker;
        public final ForgeConfigSpec.IntValue hunterHouse;
        public final ForgeConfigSpec.IntValue tower;
        public final ForgeConfigSpec.IntValue undergroundPond;
        public final ForgeConfigSpec.IntValue pond;
        public final ForgeConfigSpec.IntValue snakeFossil;
        public final ForgeConfigSpec.IntValue fossil;
        public final ForgeConfigSpec.IntValue totem;
        public final ForgeConfigSpec.IntValue ruin;
        public final ForgeConfigSpec.IntValue brewingAltar;
        public final ForgeConfigSpec.IntValue portalAltar;
        public final ForgeConfigSpec.IntValue smallAltar;
        public final ForgeConfigSpec.IntValue wagon;
        public final ForgeConfigSpec.IntValue palmTree;
        public final ForgeConfigSpec.IntValue fallenTree;
        public final ForgeConfigSpec.IntValue deadTree;
        public final ForgeConfigSpec.IntValue bobby;
        public final ForgeConfigSpec.IntValue snowman;
        public final ForgeConfigSpec.IntValue cutTree;
        public final ForgeConfigSpec.IntValue desertIsland;
        public final ForgeConfigSpec.IntValue shrub;
        public final ForgeConfigSpec.IntValue rock;
        public final ForgeConfigSpec.IntValue meteor;

        /**
         * Receives the builder from configure and must define every entry before returning,
         * because the spec is built only from what is recorded here. The locals min and max are
         * shared bounds: 0 to 1000 for structures, then widened to 0 to 10000 for features.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            int min = 0;
            int max = 1000;
            // The builder holds this comment until the next push, so it becomes the comment of the
            // structure_generation section rather than of a single value.
            builder.comment("Dynamic World configuration" + System.lineSeparator() + System.lineSeparator() +
                    "The values below indicate how common the structure is" + System.lineSeparator() +
                    " [ 0 -  3] : DISSABLED, this structure will not spawn in the world" + System.lineSeparator() +
                    " [ 4 -  7] : LITERALLY EVERYWHERE" + System.lineSeparator() +
                    " [ 8 - 15] : VERY COMMON" + System.lineSeparator() +
                    " [16 - 23] : COMMON" + System.lineSeparator() +
                    " [24 - 35] : NORMAL, 32 is minecraft default for Villages" + System.lineSeparator() +
                    " [36 - 69] : UNCOMMON" + System.lineSeparator() +
                    " [69 - 99] : VERY UNCOMMON, 80 is minecraft default for Mansions" + System.lineSeparator() +
                    " [ > 100 ] : GOOD LUCK FINDING THIS ONE" + System.lineSeparator() +
                    "Keep in mind the biome categories each structure spawns in, since some like SWAMP are much rarer than PLAINS, for example" +
                    System.lineSeparator());

            // Entries defined before the matching pop get keys under this section, for example
            // structure_generation.camp.
            builder.push("structure_generation");

            // Each define pairs a key, a default and the shared bounds; this one passes a default
            // of 32 and accepts any value from 0 to 1000 inclusive.
            hunterHouse = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, default: 28")
                    .defineInRange("hunterHouse", 32, min, max);

            camp = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, FOREST, default: 28")
                    .defineInRange("camp", 28, min, max);

            tower = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, FOREST, default: 31")
                    .defineInRange("tower", 31, min, max);

            pond = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, FOREST, default: 28")
                    .defineInRange("pond", 28, min, max);

            watchTower = builder
                    .comment(System.lineSeparator() + "Categories: TAIGA, default: 28")
                    .defineInRange("watchTower", 28, min, max);

            brewingAltar = builder
                    .comment(System.lineSeparator() + "Categories: SWAMP, default: 33")
                    .defineInRange("brewingAltar", 33, min, max);

            ruin = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, FOREST, SWAMP, SAVANNA, TAIGA, default: 35")
                    .defineInRange("ruin", 35, min, max);

            undergroundBunker = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 36")
                    .defineInRange("undergroundBunker", 36, min, max);

            undergroundPond = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 33")
                    .defineInRange("undergroundPond", 33, min, max);

            snakeFossil = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 46")
                    .defineInRange("snakeFossil", 46, min, max);

            fossil = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 44")
                    .defineInRange("fossil", 44, min, max);

            totem = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 42")
                    .defineInRange("totem", 42, min, max);

            portalAltar = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 40")
                    .defineInRange("portalAltar", 40, min, max);

            smallAltar = builder
                    .comment(System.lineSeparator() + "Categories: ALL in overworld, default: 42")
                    .defineInRange("smallAltar", 42, min, max);

            wagon = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, SAVANNA, default: 41")
                    .defineInRange("wagon", 41, min, max);

            // Closes structure_generation; without this pop, the feature entries and their section
            // would nest inside it.
            builder.pop();

            //FEATURES

            min = 0;
            // Features get a wider ceiling; meteor's default of 3000 would not fit in the
            // structure range of 0 to 1000.
            max = 10000;
            // Like the structure text, this pending comment attaches to the feature_generation
            // section opened next, not to palmTree.
            builder.comment("The values below indicate how common the feature is" + System.lineSeparator() +
                    "These numbers are aproximate and the same value in different features can mean different spawn rates, always check default values for a guide" + System.lineSeparator() +
                    " [    0     ] : DISSABLED, this feature will not spawn in the world" + System.lineSeparator() +
                    " [  1 -   10] : VERY COMMON" + System.lineSeparator() +
                    " [ 11 -   20] : COMMON" + System.lineSeparator() +
                    " [ 21 -   99] : NORMAL" + System.lineSeparator() +
                    " [100 -  399] : UNCOMMON" + System.lineSeparator() +
                    " [400 - 1999] : VERY UNCOMMON" + System.lineSeparator() +
                    " [  > 2000  ] : GOOD LUCK FINDING THIS ONE" + System.lineSeparator() +
                    "Keep in mind the biome categories each structure spawns in, since some like SWAMP are much rarer than PLAINS, for example" +
                    System.lineSeparator());

            builder.push("feature_generation");

            palmTree = builder
                    .comment(System.lineSeparator() + "Categories: BEACH, default: 13")
                    .defineInRange("palmTree", 13, min, max);

            desertIsland = builder
                    .comment(System.lineSeparator() + "Categories: BEACH (surrounded by ocean), default: 5")
                    .defineInRange("desertIsland", 5, min, max);

            fallenTree = builder
                    .comment(System.lineSeparator() + "Categories: FOREST, TAIGA, OCEAN (20x rarer), default: 40")
                    .defineInRange("fallenTree", 40, min, max);

            deadTree = builder
                    .comment(System.lineSeparator() + "Categories: DESERT, default: 500")
                    .defineInRange("deadTree", 500, min, max);

            bobby = builder
                    .comment(System.lineSeparator() + "Categories: DESERT, default: 700")
                    .defineInRange("bobby", 700, min, max);

            snowman = builder
                    .comment(System.lineSeparator() + "Categories: ICY, default: 320")
                    .defineInRange("snowman", 320, min, max);

            cutTree = builder
                    .comment(System.lineSeparator() + "Categories: JUNGLE, default: 50")
                    .defineInRange("cutTree", 50, min, max);

            shrub = builder
                    .comment(System.lineSeparator() + "Categories: FOREST, PLAINS (7x rarer), SAVANNA (14x rarer), default: 15")
                    .defineInRange("shrub", 15, min, max);

            rock = builder
                    .comment(System.lineSeparator() + "Categories: TAIGA, FOREST, SAVANNA (1.2x rarer), PLAINS (3x rarer), default: 100")
                    .defineInRange("rock", 100, min, max);

            meteor = builder
                    .comment(System.lineSeparator() + "Categories: PLAINS, SAVANNA, DESERT, default: 3000")
                    .defineInRange("meteor", 3000, min, max);

            // Returns the builder to the root level so the push and pop calls stay balanced before
            // configure builds the spec.
            builder.pop();

        }
    }

    static {
        // configure hands a fresh builder to the Common constructor, builds the spec from the
        // entries it recorded, and returns both as a pair; the handles in COMMON belong to
        // COMMON_SPEC, so the two must come from this same pair.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);

        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {
        // Only logs; nothing here reads or copies any config value.
        DynamicWorld.LOGGER.info("Dynamic World config file loaded.");
    }

    @SubscribeEvent
    public static void onReload(final ModConfig.Reloading configEvent) {
        // Also only logs; nothing re-reads the values, and the message tells the user to restart
        // instead.
        DynamicWorld.LOGGER.info("The config file for Dynamic World has changed, reload Minecraft for the changes to take effect!");
    }
}
