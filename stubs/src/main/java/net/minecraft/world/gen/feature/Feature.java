// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.Feature: a placeable world feature with its config factory.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldWriter;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
    private final Function<Dynamic<?>, ? extends FC> configFactory;

    public Feature(Function<Dynamic<?>, ? extends FC> configFactory) {
        this.configFactory = configFactory;
    }

    // createConfig: reads this feature's config from a Dynamic
    public FC func_214470_a(Dynamic<?> dynamic) {
        return configFactory.apply(dynamic);
    }

    public ConfiguredFeature<FC, ?> func_225566_b_(FC config) {
        return new ConfiguredFeature<>(this, config);
    }

    public abstract boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, FC config);

    // setBlockState with flag 3
    protected void func_202278_a(IWorldWriter world, BlockPos pos, BlockState state) {
        world.func_180501_a(pos, state, 3);
    }

    // isDirt
    protected static boolean func_227250_b_(Block b) {
        return b == Blocks.field_150346_d || b == Blocks.field_196658_i || b == Blocks.field_196661_l
                || b == Blocks.field_196660_k || b == Blocks.field_150391_bh;
    }
}
