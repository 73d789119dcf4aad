// Stand-in for Minecraft 1.15.2 class net.minecraft.world.biome.Biomes: the biomes used here, registered at class init.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biome.RainType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each biome here is a bare Biome with no features or structures. Minecraft's biomes are
 * subclasses that add their own when they are constructed.
 */
public class Biomes {
    public static final Biome OCEAN = register("ocean", Category.OCEAN, RainType.RAIN);
    public static final Biome PLAINS = register("plains", Category.PLAINS, RainType.RAIN);
    public static final Biome DESERT = register("desert", Category.DESERT, RainType.NONE);
    public static final Biome MOUNTAINS = register("mountains", Category.EXTREME_HILLS, RainType.RAIN);
    public static final Biome FOREST = register("forest", Category.FOREST, RainType.RAIN);
    public static final Biome TAIGA = register("taiga", Category.TAIGA, RainType.RAIN);
    public static final Biome SWAMP = register("swamp", Category.SWAMP, RainType.RAIN);
    public static final Biome RIVER = register("river", Category.RIVER, RainType.RAIN);
    public static final Biome NETHER = register("nether", Category.NETHER, RainType.NONE);
    public static final Biome THE_END = register("the_end", Category.THEEND, RainType.NONE);
    public static final Biome SNOWY_TUNDRA = register("snowy_tundra", Category.ICY, RainType.SNOW);
    public static final Biome MUSHROOM_FIELDS = register("mushroom_fields", Category.MUSHROOM, RainType.RAIN);
    public static final Biome BEACH = register("beach", Category.BEACH, RainType.RAIN);
    public static final Biome JUNGLE = register("jungle", Category.JUNGLE, RainType.RAIN);
    public static final Biome SNOWY_BEACH = register("snowy_beach", Category.BEACH, RainType.SNOW);
    public static final Biome field_150583_P = register("birch_forest", Category.FOREST, RainType.RAIN);
    public static final Biome field_150582_Q = register("birch_forest_hills", Category.FOREST, RainType.RAIN);
    public static final Biome field_150585_R = register("dark_forest", Category.FOREST, RainType.RAIN);
    public static final Biome SAVANNA = register("savanna", Category.SAVANNA, RainType.NONE);
    public static final Biome BADLANDS = register("badlands", Category.MESA, RainType.NONE);
    public static final Biome field_185448_Z = register("tall_birch_forest", Category.FOREST, RainType.RAIN);
    public static final Biome field_185429_aa = register("tall_birch_hills", Category.FOREST, RainType.RAIN);
    public static final Biome field_185430_ab = register("dark_forest_hills", Category.FOREST, RainType.RAIN);

    /**
     * Biomes are registered only by name in Forge's biome registry; Minecraft also gives each one
     * a fixed numeric id.
     */
    private static Biome register(String id, Category category, RainType rain) {
        Biome biome = new Biome(category, rain);
        ForgeRegistries.BIOMES.register(biome.setRegistryName(new ResourceLocation("minecraft", id)));
        return biome;
    }
}
