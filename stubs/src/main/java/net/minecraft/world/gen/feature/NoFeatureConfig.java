// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.NoFeatureConfig: the empty feature config.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

public class NoFeatureConfig implements IFeatureConfig {
    public static <T> NoFeatureConfig func_214639_a(Dynamic<T> d) {
        return IFeatureConfig.field_202429_e;
    }
}
