// Stand-in for Minecraft 1.15.2 class net.minecraft.world.server.ServerWorld: server world that runs chunk generation.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class ServerWorld extends World {
    /** Structure starts kept by generate, in the order made. */
    public final List<StructureStart> structureStarts = new ArrayList<>();
    /** Successful feature placements by the feature's registry name. */
    public final Map<ResourceLocation, Integer> placedFeatures = new LinkedHashMap<>();
    private final ServerChunkProvider chunkProvider;
    private TemplateManager templateManager;

    public ServerWorld(ChunkGenerator<?> generator) {
        super(generator, false);
        this.chunkProvider = new ServerChunkProvider(generator);
    }

    /** getChunkProvider */
    public ServerChunkProvider func_72863_F() {
        return this.chunkProvider;
    }

    /** getStructureTemplateManager */
    public TemplateManager func_184163_y() {
        if (this.templateManager == null) this.templateManager = new TemplateManager();
        return this.templateManager;
    }

    /** Called by the decorated-feature wrapper after each successful placement. */
    public void countPlaced(Feature<?> feature) {
        ResourceLocation name = feature.getRegistryName();
        if (name != null) this.placedFeatures.merge(name, 1, Integer::sum);
    }

    /**
     * Generates the chunks minChunk..maxChunk (inclusive): first terrain and structure starts of every chunk, then
     * the decoration of every chunk, stage by stage.
     */
    public void generate(int minChunkX, int minChunkZ, int maxChunkX, int maxChunkZ) {
        for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
            for (int cx = minChunkX; cx <= maxChunkX; cx++) {
                this.func_180495_p(new BlockPos(cx * 16, 0, cz * 16));
                this.structureStarts(cx, cz);
            }
        }
        for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
            for (int cx = minChunkX; cx <= maxChunkX; cx++) {
                this.decorate(cx, cz);
            }
        }
    }

    private void structureStarts(int chunkX, int chunkZ) {
        ChunkGenerator<?> generator = this.chunkProvider.func_201711_g();
        Biome biome = this.chunkBiome(chunkX, chunkZ);
        for (Map.Entry<Structure<?>, IFeatureConfig> entry : biome.structures().entrySet()) {
            Structure<?> structure = entry.getKey();
            SharedSeedRandom rand = new SharedSeedRandom();
            if (structure.func_225558_a_(null, generator, rand, chunkX, chunkZ, biome)) {
                StructureStart start = structure.func_214557_a().create(structure, chunkX, chunkZ,
                        MutableBoundingBox.func_78887_a(), 0, generator.func_202089_c());
                start.func_214625_a(generator, this.func_184163_y(), chunkX, chunkZ, biome);
                if (!start.func_186161_c().isEmpty()) this.structureStarts.add(start);
            }
        }
    }

    /** The biome of a chunk: the provider's biome at the noise cell of the chunk's centre (block x, z + 8). */
    private Biome chunkBiome(int chunkX, int chunkZ) {
        return this.chunkProvider.func_201711_g().func_202090_b().func_225526_b_((chunkX << 2) + 2, 0, (chunkZ << 2) + 2);
    }

    private void decorate(int chunkX, int chunkZ) {
        ChunkGenerator<?> generator = this.chunkProvider.func_201711_g();
        BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        Biome biome = this.chunkBiome(chunkX, chunkZ);
        SharedSeedRandom rand = new SharedSeedRandom();
        long decorationSeed = rand.func_202424_a(generator.func_202089_c(), origin.func_177958_n(), origin.func_177952_p());
        for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
            List<ConfiguredFeature<?, ?>> features = biome.func_203607_a(stage);
            for (int i = 0; i < features.size(); i++) {
                rand.func_202426_b(decorationSeed, i, stage.ordinal());
                features.get(i).func_222734_a(this, generator, rand, origin);
            }
        }
    }
}
