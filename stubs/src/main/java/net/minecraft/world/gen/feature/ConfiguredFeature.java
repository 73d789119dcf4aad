// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.ConfiguredFeature: a feature bound to its config (or decorated with a placement).
package net.minecraft.world.gen.feature;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
    private static final DecoratedFeature DECORATED = new DecoratedFeature();

    public final F field_222737_a;
    public final FC field_222738_b;

    public ConfiguredFeature(F feature, FC config) {
        this.field_222737_a = feature;
        this.field_222738_b = config;
    }

    // withPlacement
    public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement) {
        // Wraps this feature in this class's own DecoratedFeature instance, whereas Minecraft uses
        // the registered Feature.DECORATED.
        return new ConfiguredFeature<>(DECORATED, new DecoratedFeatureConfig(this, placement));
    }

    // place
    public boolean func_222734_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos) {
        return field_222737_a.func_212245_a(world, generator, rand, pos, field_222738_b);
    }

    /** The feature this one decorates, or null when it is not decorated. */
    @Nullable
    public ConfiguredFeature<?, ?> decorated() {
        // decorated() and placement() exist only in this stub, not in Minecraft's class.
        return field_222738_b instanceof DecoratedFeatureConfig ? ((DecoratedFeatureConfig) field_222738_b).field_214689_a : null;
    }

    @Nullable
    public ConfiguredPlacement<?> placement() {
        return field_222738_b instanceof DecoratedFeatureConfig ? ((DecoratedFeatureConfig) field_222738_b).field_214690_b : null;
    }
}
