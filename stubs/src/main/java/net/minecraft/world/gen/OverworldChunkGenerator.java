// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.OverworldChunkGenerator: flat terrain by biome category.
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;

/**
 * Stone up to y 59, then three dirt and grass at y 63 (surface height 64); desert and beach have sand at y 60..63;
 * ocean and river have a sand floor up to y 50 and water from y 51 to 62.
 */
public class OverworldChunkGenerator extends ChunkGenerator<GenerationSettings> {
    private final BlockState air = Blocks.field_150350_a.func_176223_P();
    private final BlockState stone = Blocks.field_150348_b.func_176223_P();
    private final BlockState dirt = Blocks.field_150346_d.func_176223_P();
    private final BlockState grass = Blocks.field_196658_i.func_176223_P();
    private final BlockState sand = Blocks.field_150354_m.func_176223_P();
    private final BlockState water = Blocks.field_150355_j.func_176223_P();

    public OverworldChunkGenerator(BiomeProvider biomeProvider, long seed) {
        super(biomeProvider, seed);
    }

    @Override
    protected BlockState baseState(int x, int y, int z) {
        Biome.Category category = this.field_222542_c.func_225526_b_(x >> 2, 0, z >> 2).func_201856_r();
        if (category == Biome.Category.OCEAN || category == Biome.Category.RIVER) {
            return y <= 47 ? this.stone : y <= 50 ? this.sand : y <= 62 ? this.water : this.air;
        }
        if (y <= 59) return this.stone;
        if (category == Biome.Category.DESERT || category == Biome.Category.BEACH) {
            return y <= 63 ? this.sand : this.air;
        }
        return y <= 62 ? this.dirt : y == 63 ? this.grass : this.air;
    }
}
