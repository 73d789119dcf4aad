// Stand-in for Minecraft 1.15.2 class net.minecraft.world.biome.provider.BiomeProvider: maps noise coords (block >> 2) to biomes.
package net.minecraft.world.biome.provider;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.biome.Biome;

public abstract class BiomeProvider {
    /** getNoiseBiome: x, y, z are block coords >> 2. */
    public abstract Biome func_225526_b_(int x, int y, int z);

    /** getBiomes: the distinct biomes over the box of +-radius blocks, sampled every 4 blocks. */
    public Set<Biome> func_225530_a_(int x, int y, int z, int radius) {
        Set<Biome> set = new HashSet<>();
        for (int i = x - radius >> 2; i <= x + radius >> 2; i++) {
            for (int j = y - radius >> 2; j <= y + radius >> 2; j++) {
                for (int k = z - radius >> 2; k <= z + radius >> 2; k++) {
                    set.add(this.func_225526_b_(i, j, k));
                }
            }
        }
        return set;
    }
}
