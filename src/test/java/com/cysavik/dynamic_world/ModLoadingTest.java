/*
 * Checks that the boot constructs DynamicWorld and fills the Forge registries under the
 * dynamic_world namespace. It expects fifteen palm blocks, ten plain features, sixteen structures
 * with matching piece types, and one placement decorator. The helpers cut a registry down to the
 * mod's entries and reduce those to path strings, so whole sets can be compared.
 */
package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cysavik.dynamic_world.init.BlockInitNew;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.google.common.collect.ImmutableSet;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

class ModLoadingTest {

	@BeforeAll
	static void boot() {
		TestBoot.boot();
	}

	/**
	 * Keeps only the entries whose registry name has the dynamic_world namespace, which drops
	 * every vanilla entry.
	 */
	private static <V extends IForgeRegistryEntry<V>> List<V> ours(Iterable<V> registry) {
		return StreamSupport.stream(registry.spliterator(), false)
				.filter(v -> v.getRegistryName().func_110624_b().equals("dynamic_world")).collect(Collectors.toList());
	}

	/**
	 * As a set of paths, order and duplicates don't matter to the comparisons.
	 */
	private static Set<String> paths(List<? extends IForgeRegistryEntry<?>> entries) {
		return entries.stream().map(e -> e.getRegistryName().func_110623_a()).collect(Collectors.toSet());
	}

	@Test
	void bootConstructsTheModAndRegistersItsContent() throws Exception {
		assertTrue(FMLLoader.getModObject("dynamic_world") instanceof DynamicWorld);

		// every palm block of the DeferredRegister, each RegistryObject filled with its registered block
		assertEquals(ImmutableSet.of("palm_log", "palm_wood", "stripped_palm_log", "stripped_palm_wood", "palm_planks",
				"palm_stairs", "palm_slab", "palm_fence", "palm_fence_gate", "palm_door", "palm_trapdoor",
				"palm_pressure_plate", "palm_button", "palm_sapling", "palm_leaves"), paths(ours(ForgeRegistries.BLOCKS)));
		// The identity checks show that each RegistryObject resolves to the very instance held in
		// the registry.
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dynamic_world", "palm_sapling")), BlockInitNew.PALM_SAPLING.get());
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dynamic_world", "palm_log")), BlockInitNew.PALM_LOG.get());

		List<Feature<?>> features = ours(ForgeRegistries.FEATURES);
		assertEquals(ImmutableSet.of("palm_tree", "fallen_tree", "bobby", "dead_tree", "snowman", "cut_tree", "desert_island",
				"shrub", "rock", "meteor"),
				paths(features.stream().filter(f -> !(f instanceof Structure)).collect(Collectors.toList())));
		assertSame(DynamicWorldFeatures.ROCK, ForgeRegistries.FEATURES.getValue(new ResourceLocation("dynamic_world", "rock")));

		// 16 structures: each @ObjectHolder field is filled with the registered structure, whose name and piece
		// type share its id
		int holders = 0;
		// getFields lists public fields only, so a holder must be public to be counted. A non-null
		// value proves it was injected after registration.
		for (Field field : DynamicWorldFeatures.class.getFields()) {
			ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
			if (holder == null) {
				continue;
			}
			holders++;
			// The annotation value is split at the colon: "dynamic_world:camp" gives namespace
			// dynamic_world and path camp.
			ResourceLocation id = new ResourceLocation(holder.value().split(":")[0], holder.value().split(":")[1]);
			Structure<?> structure = (Structure<?>) field.get(null);
			assertNotNull(structure, field.getName());
			assertSame(ForgeRegistries.FEATURES.getValue(id), structure);
			assertEquals(id.toString(), structure.func_143025_a());
			// Each structure field X needs a public companion field X_PIECE holding the piece type
			// registered under the same id; getField throws if that field is absent.
			Object pieceType = DynamicWorldFeatures.class.getField(field.getName() + "_PIECE").get(null);
			assertNotNull(pieceType, field.getName() + "_PIECE");
			assertSame(pieceType, Registry.field_218362_C.func_82594_a(id));
		}
		// Both counts must be 16, so a structure registered without a holder field fails here.
		assertEquals(16, holders);
		assertEquals(16, features.stream().filter(f -> f instanceof Structure).count());

		ResourceLocation chanceCount = new ResourceLocation("dynamic_world", "chance_count");
		assertNotNull(DynamicWorldFeatures.CHANCE_COUNT);
		assertSame(DynamicWorldFeatures.CHANCE_COUNT, ForgeRegistries.DECORATORS.getValue(chanceCount));
		assertEquals(ImmutableSet.of("chance_count"), paths(ours(ForgeRegistries.DECORATORS)));
	}
}
