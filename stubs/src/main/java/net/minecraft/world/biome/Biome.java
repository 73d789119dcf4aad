// Stand-in for Minecraft 1.15.2 class net.minecraft.world.biome.Biome: category, rain type, features per stage, structures.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
    public enum Category { TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER }

    public enum RainType { NONE, RAIN, SNOW }

    private final Category category;
    private final RainType precipitation;
    private final Map<GenerationStage.Decoration, List<ConfiguredFeature<?, ?>>> features = new EnumMap<>(GenerationStage.Decoration.class);
    private final Map<Structure<?>, IFeatureConfig> structures = new LinkedHashMap<>();

    /**
     * Minecraft builds a biome from a Biome.Builder that also sets depth, scale, temperature and
     * more; only category and rain type are kept here.
     */
    public Biome(Category category, RainType precipitation) {
        this.category = category;
        this.precipitation = precipitation;
        for (GenerationStage.Decoration stage : GenerationStage.Decoration.values()) {
            this.features.put(stage, new ArrayList<>());
        }
    }

    /** getCategory */
    public Category func_201856_r() {
        return this.category;
    }

    /** getPrecipitation */
    public RainType func_201851_b() {
        return this.precipitation;
    }

    /** addFeature */
    public void func_203611_a(GenerationStage.Decoration stage, ConfiguredFeature<?, ?> feature) {
        this.features.get(stage).add(feature);
    }

    /** getFeatures: the stage's features in the order added. */
    public List<ConfiguredFeature<?, ?>> func_203607_a(GenerationStage.Decoration stage) {
        return this.features.get(stage);
    }

    /** addStructure */
    public <C extends IFeatureConfig> void func_226711_a_(ConfiguredFeature<C, ? extends Structure<C>> structure) {
        this.structures.put(structure.field_222737_a, structure.field_222738_b);
    }

    /** hasStructure */
    public boolean func_201858_a(Structure<?> structure) {
        return this.structures.containsKey(structure);
    }

    /** The structures added with their configs, in the order added. */
    public Map<Structure<?>, IFeatureConfig> structures() {
        return Collections.unmodifiableMap(this.structures);
    }
}
