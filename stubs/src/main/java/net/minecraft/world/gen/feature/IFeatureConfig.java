// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.IFeatureConfig: a feature's settings, serialisable through DynamicOps.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public interface IFeatureConfig {
    NoFeatureConfig field_202429_e = new NoFeatureConfig();

    <T> Dynamic<T> func_214634_a(DynamicOps<T> ops);
}
