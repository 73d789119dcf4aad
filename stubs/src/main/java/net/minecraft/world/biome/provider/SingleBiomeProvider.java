// Stand-in for Minecraft 1.15.2 class net.minecraft.world.biome.provider.SingleBiomeProvider: one biome everywhere.
package net.minecraft.world.biome.provider;

import java.util.Collections;
import java.util.Set;
import net.minecraft.world.biome.Biome;

public class SingleBiomeProvider extends BiomeProvider {
    private final Biome biome;

    /**
     * Takes the biome directly, while Minecraft's constructor reads it from a
     * SingleBiomeProviderSettings.
     */
    public SingleBiomeProvider(Biome biome) {
        this.biome = biome;
    }

    @Override
    public Biome func_225526_b_(int x, int y, int z) {
        return this.biome;
    }

    @Override
    public Set<Biome> func_225530_a_(int x, int y, int z, int radius) {
        return Collections.singleton(this.biome);
    }
}
