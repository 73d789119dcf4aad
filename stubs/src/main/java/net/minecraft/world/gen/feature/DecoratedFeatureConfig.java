// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.DecoratedFeatureConfig: inner configured feature plus its placement.
package net.minecraft.world.gen.feature;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

public class DecoratedFeatureConfig implements IFeatureConfig {
    public final ConfiguredFeature<?, ?> field_214689_a;
    public final ConfiguredPlacement<?> field_214690_b;

    public DecoratedFeatureConfig(ConfiguredFeature<?, ?> feature, ConfiguredPlacement<?> decorator) {
        this.field_214689_a = feature;
        this.field_214690_b = decorator;
    }

    @Override
    public <T> Dynamic<T> func_214634_a(DynamicOps<T> ops) {
        return new Dynamic<>(ops, ops.createMap(ImmutableMap.of(
                ops.createString("feature"), ops.createString(String.valueOf(field_214689_a.field_222737_a.getRegistryName())),
                ops.createString("config"), field_214689_a.field_222738_b.func_214634_a(ops).getValue(),
                ops.createString("decorator"), ops.createString(String.valueOf(field_214690_b.field_215096_a.getRegistryName())),
                ops.createString("decorator_config"), field_214690_b.field_215097_b.func_214719_a(ops).getValue())));
    }
}
