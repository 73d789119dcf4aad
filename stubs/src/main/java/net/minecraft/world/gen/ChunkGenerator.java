// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.ChunkGenerator: seed, biome source, base terrain and its heights.
package net.minecraft.world.gen;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

public abstract class ChunkGenerator<C extends GenerationSettings> {
    protected final BiomeProvider field_222542_c;
    protected final long seed;

    public ChunkGenerator(BiomeProvider biomeProvider, long seed) {
        this.field_222542_c = biomeProvider;
        this.seed = seed;
    }

    /** The base terrain block at (x, y, z), before structures and decoration. */
    protected abstract BlockState baseState(int x, int y, int z);

    /** The block the world stores at (x, y, z) when it first makes that chunk. */
    public final BlockState baseStateAt(int x, int y, int z) {
        return this.baseState(x, y, z);
    }

    /** getSeed */
    public long func_202089_c() {
        return this.seed;
    }

    /** getBiomeProvider */
    public BiomeProvider func_202090_b() {
        return this.field_222542_c;
    }

    /** getSeaLevel */
    public int func_222530_f() {
        return 63;
    }

    /** hasStructure */
    public boolean func_202094_a(Biome biome, Structure<? extends IFeatureConfig> structure) {
        return biome.func_201858_a(structure);
    }

    /** getNoiseHeight: first free y above the base terrain's top block of that heightmap type (no world needed). */
    public int func_222531_c(int x, int z, Heightmap.Type type) {
        Predicate<BlockState> top = type.func_222684_d();
        for (int y = 255; y >= 0; y--) {
            if (top.test(this.baseState(x, y, z))) return y + 1;
        }
        return 0;
    }

    /** getNoiseHeightMinusOne */
    public int func_222532_b(int x, int z, Heightmap.Type type) {
        return this.func_222531_c(x, z, type) - 1;
    }
}
