// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.structure.Structure: a feature made of starts; placing it builds the pieces of its starts in the chunk.
package net.minecraft.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.server.ServerWorld;

public abstract class Structure<C extends IFeatureConfig> extends Feature<C> {
    public Structure(Function<Dynamic<?>, ? extends C> configFactory) {
        super(configFactory);
    }

    @Override
    public ConfiguredFeature<C, ? extends Structure<C>> func_225566_b_(C config) {
        return new ConfiguredFeature<>(this, config);
    }

    // place: builds, clipped to pos's chunk, the pieces of this structure's starts that reach it
    @Override
    public boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, C config) {
        // Accepts only a ServerWorld and scans its structureStarts list for starts of this
        // structure whose box meets the chunk; the real method instead returns false when map
        // features are off and follows the chunk's structure references.
        if (!(world instanceof ServerWorld)) {
            return false;
        }
        int chunkX = pos.func_177958_n() >> 4;
        int chunkZ = pos.func_177952_p() >> 4;
        MutableBoundingBox box = new MutableBoundingBox(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 255, (chunkZ << 4) + 15);
        boolean placed = false;
        for (StructureStart start : ((ServerWorld) world).structureStarts) {
            if (start.func_214627_k() == this && start.func_75071_a().func_78884_a(box)) {
                start.func_75070_a(world, generator, rand, box, new ChunkPos(chunkX, chunkZ));
                placed = true;
            }
        }
        return placed;
    }

    // canBeGenerated
    public abstract boolean func_225558_a_(BiomeManager biomeManager, ChunkGenerator<?> generator, Random rand, int chunkX, int chunkZ, Biome biome);

    // getStartFactory
    public abstract Structure.IStartFactory func_214557_a();

    // getStructureName
    public abstract String func_143025_a();

    // getSize
    public abstract int func_202367_b();

    public interface IStartFactory {
        StructureStart create(Structure<?> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed);
    }
}
