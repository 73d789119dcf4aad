// Stand-in for Minecraft 1.15.2 class net.minecraft.world.biome.BiomeManager: type only (the host passes null).
package net.minecraft.world.biome;

public class BiomeManager {
}
