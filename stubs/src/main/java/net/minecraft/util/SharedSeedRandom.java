// Stand-in for Minecraft 1.15.2 class net.minecraft.util.SharedSeedRandom: java.util.Random with the world-gen seeding formulas.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's class also has a constructor taking a seed; here a seed is set only through the
 * methods below.
 */
public class SharedSeedRandom extends Random {
    public SharedSeedRandom() {
    }

    // setDecorationSeed
    public long func_202424_a(long baseSeed, int x, int z) {
        this.setSeed(baseSeed);
        long a = this.nextLong() | 1L;
        long b = this.nextLong() | 1L;
        long seed = (long) x * a + (long) z * b ^ baseSeed;
        this.setSeed(seed);
        return seed;
    }

    // setFeatureSeed
    public long func_202426_b(long baseSeed, int x, int z) {
        long seed = baseSeed + (long) x + (long) (10000 * z);
        this.setSeed(seed);
        return seed;
    }

    // setLargeFeatureSeed
    public long func_202425_c(long baseSeed, int x, int z) {
        this.setSeed(baseSeed);
        long a = this.nextLong();
        long b = this.nextLong();
        long seed = (long) x * a ^ (long) z * b ^ baseSeed;
        this.setSeed(seed);
        return seed;
    }

    // setLargeFeatureSeedWithSalt
    public long func_202427_a(long baseSeed, int x, int z, int modifier) {
        long seed = (long) x * 341873128712L + (long) z * 132897987541L + baseSeed + (long) modifier;
        this.setSeed(seed);
        return seed;
    }
}
