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

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.registries.ForgeRegistries;

/** Runs on the test config: every structure 4 except brewingAltar 3, snowman 0. */
class WorldGenerationSetupTest {

	private static final Set<String> OVERWORLD_WIDE = ImmutableSet.of("underground_bunker", "underground_pond", "snake", "fossil",
			"totem", "portal_altar", "small_altar");

	@BeforeAll
	static void boot() {
		TestBoot.boot();
	}

	private static Biome biome(Biome.Category category) {
		return StreamSupport.stream(ForgeRegistries.BIOMES.spliterator(), false)
				.filter(b -> b.func_201856_r() == category).findFirst().orElseThrow(() -> new AssertionError(category));
	}

	private static Set<String> structures(Biome biome) {
		return ForgeRegistries.FEATURES.getValues().stream()
				.filter(f -> f instanceof Structure && biome.func_201858_a((Structure<?>) f))
				.map(f -> f.getRegistryName().func_110623_a()).collect(Collectors.toSet());
	}

	/** The mod's features (structures included) decorating the biome in the given stages. */
	private static Set<String> features(Biome biome, GenerationStage.Decoration... stages) {
		return Stream.of(stages).flatMap(stage -> biome.func_203607_a(stage).stream()).map(cf -> {
			ConfiguredFeature<?, ?> inner = cf.decorated() != null ? cf.decorated() : cf;
			return inner.field_222737_a.getRegistryName();
		}).filter(id -> id != null && id.func_110624_b().equals("dynamic_world")).map(ResourceLocation::func_110623_a)
				.collect(Collectors.toSet());
	}

	@Test
	void biomesGetTheFeaturesAndStructuresOfTheirCategory() {
		GenerationStage.Decoration[] all = GenerationStage.Decoration.values();

		Biome plains = biome(Biome.Category.PLAINS);
		Set<String> plainsStructures = Sets.union(ImmutableSet.of("camp", "hunter_house", "tower", "pond", "ruin", "wagon"), OVERWORLD_WIDE);
		assertEquals(plainsStructures, structures(plains));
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
}
