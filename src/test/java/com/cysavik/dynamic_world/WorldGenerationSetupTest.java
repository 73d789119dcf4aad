/*
 * Checks what WorldGeneration added to each biome under the boot config. structures() lists the
 * registered structures a biome accepts. features() lists the mod's entries in the biome's
 * decoration lists, unwrapping decorated features. chance() finds the placement chance handed to
 * one feature. The tests compare these sets for land categories, beach and ocean biomes, and the
 * Nether and End, and check that some chances scale with config values.
 */
package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cysavik.dynamic_world.config.Config;
import com.cysavik.dynamic_world.world.gen.feature.placement.ChanceCountConfig;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.placement.ChanceConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraftforge.registries.ForgeRegistries;

/** Runs on the test config: every structure 4 except brewingAltar 3, snowman 0. */
class WorldGenerationSetupTest {

	/**
	 * Expected in beaches and oceans as well as in plains, icy and swamp biomes; rivers get none.
	 */
	private static final Set<String> UNDERGROUND = ImmutableSet.of("underground_bunker", "underground_pond", "snake", "fossil");
	/**
	 * Adds the totem and altars, which those land categories get but beaches and oceans don't.
	 */
	private static final Set<String> OVERWORLD_WIDE = Sets.union(UNDERGROUND, ImmutableSet.of("totem", "portal_altar", "small_altar"));

	@BeforeAll
	static void boot() {
		TestBoot.boot();
	}

	private static Biome biome(Biome.Category category) {
		// Takes the first biome of the category in registry order; if the category has none, the
		// test fails with the category as its message.
		return StreamSupport.stream(ForgeRegistries.BIOMES.spliterator(), false)
				.filter(b -> b.func_201856_r() == category).findFirst().orElseThrow(() -> new AssertionError(category));
	}

	/**
	 * Structures live in Forge's feature registry, so the search runs over all features and keeps
	 * the structures the biome accepts.
	 */
	private static Set<String> structures(Biome biome) {
		return ForgeRegistries.FEATURES.getValues().stream()
				.filter(f -> f instanceof Structure && biome.func_201858_a((Structure<?>) f))
				.map(f -> f.getRegistryName().func_110623_a()).collect(Collectors.toSet());
	}

	/** The mod's features (structures included) decorating the biome in the given stages. */
	private static Set<String> features(Biome biome, GenerationStage.Decoration... stages) {
		return Stream.of(stages).flatMap(stage -> biome.func_203607_a(stage).stream()).map(cf -> {
			// A decorated entry wraps the real feature, so unwrapping finds the mod's feature
			// behind its placement.
			ConfiguredFeature<?, ?> inner = cf.decorated() != null ? cf.decorated() : cf;
			// Entries without a registry name, and names outside dynamic_world, are dropped by the
			// filter below.
			return inner.field_222737_a.getRegistryName();
		}).filter(id -> id != null && id.func_110624_b().equals("dynamic_world")).map(ResourceLocation::func_110623_a)
				.collect(Collectors.toSet());
	}

	/** The chance WorldGeneration handed the placement of the mod's feature in the biome. */
	private static int chance(Biome biome, String feature) {
		for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
			for (ConfiguredFeature<?, ?> cf : biome.func_203607_a(stage)) {
				if (cf.decorated() != null && feature.equals(cf.decorated().field_222737_a.getRegistryName().func_110623_a())) {
					IPlacementConfig config = cf.placement().field_215097_b;
					// Both the mod's ChanceCountConfig and ChanceConfig carry a chance; any other
					// placement config throws ClassCastException here.
					return config instanceof ChanceCountConfig ? ((ChanceCountConfig) config).chance : ((ChanceConfig) config).field_202476_a;
				}
			}
		}
		// Reached only when no stage of the biome holds the feature.
		throw new AssertionError(feature + " not in " + biome.getRegistryName());
	}

	@Test
	void biomesGetTheFeaturesAndStructuresOfTheirCategory() {
		GenerationStage.Decoration[] all = GenerationStage.Decoration.values();

		Biome plains = biome(Biome.Category.PLAINS);
		Set<String> plainsStructures = Sets.union(ImmutableSet.of("camp", "hunter_house", "tower", "pond", "ruin", "wagon"), OVERWORLD_WIDE);
		assertEquals(plainsStructures, structures(plains));
		// Structures also appear in the decoration lists, so the plains features are the
		// structures plus rock, meteor and shrub.
		assertEquals(Sets.union(plainsStructures, ImmutableSet.of("rock", "meteor", "shrub")), features(plains, all));
		assertEquals(ImmutableSet.of("rock", "meteor"), features(plains, GenerationStage.Decoration.LOCAL_MODIFICATIONS));
		assertEquals(ImmutableSet.of("pond", "underground_bunker", "underground_pond", "snake", "fossil"),
				features(plains, GenerationStage.Decoration.UNDERGROUND_STRUCTURES));

		Biome river = biome(Biome.Category.RIVER);
		assertEquals(ImmutableSet.of(), structures(river));
		assertEquals(ImmutableSet.of(), features(river, all));

		// snowman 0 switches snowmen off; the ICY biome keeps the overworld-wide structures
		Biome icy = biome(Biome.Category.ICY);
		assertEquals(OVERWORLD_WIDE, structures(icy));
		assertEquals(OVERWORLD_WIDE, features(icy, all));

		// brewingAltar 3 is at the threshold, so swamps get ruins but no brewing altar
		Biome swamp = biome(Biome.Category.SWAMP);
		assertEquals(Sets.union(ImmutableSet.of("ruin"), OVERWORLD_WIDE), structures(swamp));
		assertTrue(!features(swamp, all).contains("brewing_altar"));
	}

	@Test
	void beachesOceansAndOtherDimensionsAndTheChancesHandedOn() {
		GenerationStage.Decoration[] all = GenerationStage.Decoration.values();

		// only RAIN beaches get palm trees and desert islands; beaches and oceans get no totem or altar
		assertEquals(UNDERGROUND, structures(Biomes.BEACH));
		assertEquals(Sets.union(UNDERGROUND, ImmutableSet.of("palm_tree", "desert_island")), features(Biomes.BEACH, all));
		assertEquals(UNDERGROUND, structures(Biomes.SNOWY_BEACH));
		assertEquals(UNDERGROUND, features(Biomes.SNOWY_BEACH, all));
		assertEquals(UNDERGROUND, structures(Biomes.OCEAN));
		assertEquals(Sets.union(UNDERGROUND, ImmutableSet.of("fallen_tree")), features(Biomes.OCEAN, all));

		for (Biome other : new Biome[] { Biomes.NETHER, Biomes.THE_END }) {
			assertEquals(ImmutableSet.of(), structures(other));
			assertEquals(ImmutableSet.of(), features(other, all));
		}

		int fallenTree = Config.COMMON.fallenTree.get(), rock = Config.COMMON.rock.get(), shrub = Config.COMMON.shrub.get();
		// Each chance is a config value times a biome factor. With rock at 100 after the boot,
		// plains rock gets 3 × 100 = 300 and savanna rock gets (int) (1.2 × 100) = 120.
		assertEquals(20 * fallenTree, chance(Biomes.OCEAN, "fallen_tree"));
		assertEquals(3 * rock, chance(Biomes.PLAINS, "rock"));
		assertEquals(7 * shrub, chance(Biomes.PLAINS, "shrub"));
		assertEquals((int) (1.2 * rock), chance(Biomes.SAVANNA, "rock"));
	}
}
