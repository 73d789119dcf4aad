/*
 * Spreads a structure over a grid of cells, each distance chunks wide, with one candidate chunk
 * per cell, and carries values from a structure's placement check to its Start. func_211744_a
 * derives the candidate from the generator's seed, the cell and the subclass's salt, so every
 * chunk in a cell computes the same candidate. accept and takeAccepted share the accepted map,
 * keyed by the packed chunk position.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

public abstract class ScatteredChanceStructure<C extends IFeatureConfig> extends Structure<C> {
	protected static IWorld world;

	/**
	 * What func_225558_a_ found for each chunk it accepted (a height, a rotation or both), kept
	 * until that chunk's Start takes it, so checks of other chunks cannot change it.
	 */
	private final Map<Long, Object> accepted = new ConcurrentHashMap<>();

	public ScatteredChanceStructure(Function<Dynamic<?>, ? extends C> configFactoryIn) {
		super(configFactoryIn);
	}

	/**
	 * ConcurrentHashMap rejects null values, so a null found throws a NullPointerException.
	 */
	protected void accept(int chunkX, int chunkZ, Object found) {
		accepted.put(ChunkPos.func_77272_a(chunkX, chunkZ), found);
	}

	@SuppressWarnings("unchecked")
	protected <T> T takeAccepted(int chunkX, int chunkZ) {
		return (T) accepted.remove(ChunkPos.func_77272_a(chunkX, chunkZ));
	}
	
	/**
	 * With distance 10 and separation 4, x = -3 becomes -3 - 10 + 1 = -12. Because Java division
	 * truncates toward zero, -12 / 10 gives cell -1, which is the floor of -3 / 10. The candidate
	 * x is then -10 plus nextInt(6), so it falls between -10 and -5. The cast requires random to
	 * be a SharedSeedRandom.
	 */
	protected ChunkPos func_211744_a(ChunkGenerator<?> chunkGenerator, Random random, int x, int z, int spacingOffsetsX, int spacingOffsetsZ) {
		int distance = this.getBiomeFeatureDistance();
		int separation = this.getBiomeFeatureSeparation();
		int spacedX = x + distance * spacingOffsetsX;
		int spacedZ = z + distance * spacingOffsetsZ;
		int flooredX = spacedX < 0 ? spacedX - distance + 1 : spacedX;
		int flooredZ = spacedZ < 0 ? spacedZ - distance + 1 : spacedZ;
		int cellX = flooredX / distance;
		int cellZ = flooredZ / distance;
		((SharedSeedRandom)random).func_202427_a(chunkGenerator.func_202089_c(), cellX, cellZ, this.getSeedModifier());
		cellX = cellX * distance;
		cellZ = cellZ * distance;
		cellX = cellX + random.nextInt(distance - separation);
		cellZ = cellZ + random.nextInt(distance - separation);
		return new ChunkPos(cellX, cellZ);
	}
	
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
		ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
		return chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b && generatorIn.func_202094_a(biomeIn, this);
	}
	
	protected abstract int getSeedModifier();
	protected abstract int getBiomeFeatureDistance();
	protected abstract int getBiomeFeatureSeparation();
}
