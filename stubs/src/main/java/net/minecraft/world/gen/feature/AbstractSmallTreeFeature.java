// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.AbstractSmallTreeFeature: base of the small (TreeFeatureConfig) trees.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.function.Function;

public abstract class AbstractSmallTreeFeature<T extends TreeFeatureConfig> extends AbstractTreeFeature<T> {
    public AbstractSmallTreeFeature(Function<Dynamic<?>, ? extends T> configFactory) {
        super(configFactory);
    }
}
