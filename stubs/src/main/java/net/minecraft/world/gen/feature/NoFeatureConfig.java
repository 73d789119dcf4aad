// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.NoFeatureConfig: the empty feature config.
package net.minecraft.world.gen.feature;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public class NoFeatureConfig implements IFeatureConfig {
    @Override
    public <T> Dynamic<T> func_214634_a(DynamicOps<T> ops) {
        return new Dynamic<>(ops, ops.createMap(ImmutableMap.of()));
    }

    public static <T> NoFeatureConfig func_214639_a(Dynamic<T> d) {
        return IFeatureConfig.field_202429_e;
    }
}
