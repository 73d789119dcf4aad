// Stand-in for Forge net.minecraftforge.registries.ForgeRegistries: the registries the mod uses (blocks, biomes, features, decorators).
package net.minecraftforge.registries;

import java.util.List;

import com.google.common.collect.ImmutableList;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.placement.Placement;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class);
    public static final IForgeRegistry<Biome> BIOMES = make("biome", Biome.class);
    public static final IForgeRegistry<Feature<?>> FEATURES = make("feature", Feature.class);
    public static final IForgeRegistry<Placement<?>> DECORATORS = make("decorator", Placement.class);

    /** Every registry; the loader fires their events blocks first, then the rest by name. */
    public static List<ForgeRegistry<?>> all() {
        return ImmutableList.of((ForgeRegistry<?>) BLOCKS, (ForgeRegistry<?>) BIOMES, (ForgeRegistry<?>) FEATURES, (ForgeRegistry<?>) DECORATORS);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> make(String name, Class<?> type) {
        return new ForgeRegistry(new ResourceLocation("minecraft", name), type);
    }
}
