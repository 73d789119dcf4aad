package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.server.ServerWorld;

/** Generates a plains area (16 chunks) through the host's chunk generation with the mod booted on the test config. */
class WorldGenerationRunTest {

	@Test
	void plainsGenerationBuildsEveryKeptStartAndChangesNothingOutsideItsPieces() {
		TestBoot.boot();
		OverworldChunkGenerator generator = new OverworldChunkGenerator(new SingleBiomeProvider(Biomes.PLAINS), 42L);
		ServerWorld world = new ServerWorld(generator);
		ServerWorld untouched = new ServerWorld(generator);
		world.generate(-2, -2, 1, 1);

		assertFalse(world.structureStarts.isEmpty(), "no structure start kept");
		for (StructureStart start : world.structureStarts) {
			ResourceLocation name = start.func_214627_k().getRegistryName();
			assertEquals("dynamic_world", name.func_110624_b());
			assertTrue(Biomes.PLAINS.func_201858_a(start.func_214627_k()), name + " is not a plains structure");
			assertTrue(world.placedFeatures.containsKey(name), name + " was never placed in decoration");
		}
		// With this seed nothing but structures places (shrubs, rocks and meteors are rare on 16 chunks).
		for (ResourceLocation placed : world.placedFeatures.keySet()) {
			assertTrue(world.structureStarts.stream().anyMatch(s -> s.func_214627_k().getRegistryName().equals(placed)), placed.toString());
		}

		// Every block that differs from the bare terrain lies in a piece of a kept start, and every start built some.
		Set<StructureStart> built = new HashSet<>();
		for (int x = -32; x < 32; x++) {
			for (int z = -32; z < 32; z++) {
				for (int y = 0; y < 256; y++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (world.func_180495_p(pos) == untouched.func_180495_p(pos)) continue;
					StructureStart owner = world.structureStarts.stream().filter(s -> inPiece(s, pos)).findFirst()
							.orElseThrow(() -> new AssertionError("terrain changed outside every piece at " + pos));
					built.add(owner);
				}
			}
		}
		assertEquals(new HashSet<>(world.structureStarts), built);
	}

	private static boolean inPiece(StructureStart start, BlockPos pos) {
		for (StructurePiece piece : start.func_186161_c()) {
			if (piece.func_74874_b().func_175898_b(pos)) return true;
		}
		return false;
	}
}
