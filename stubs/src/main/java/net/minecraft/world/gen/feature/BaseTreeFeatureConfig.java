// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.BaseTreeFeatureConfig: trunk and leaf providers and base height.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import net.minecraft.block.BlockState;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;

public class BaseTreeFeatureConfig implements IFeatureConfig {
    public final BlockStateProvider field_227368_m_; // trunkProvider
    public final BlockStateProvider field_227369_n_; // leavesProvider
    public final int field_227371_p_;                // baseHeight

    public BaseTreeFeatureConfig(BlockStateProvider trunk, BlockStateProvider leaves, int baseHeight) {
        this.field_227368_m_ = trunk;
        this.field_227369_n_ = leaves;
        this.field_227371_p_ = baseHeight;
    }

    protected static BlockStateProvider provider(Dynamic<?> d, String key) {
        // The stub always builds a SimpleBlockStateProvider from a bare state under the key and
        // throws when the key is absent. Minecraft reads a provider by its registered type.
        return new SimpleBlockStateProvider(d.get(key).map(BlockState::func_215698_a).orElseThrow(() -> new IllegalArgumentException("missing " + key)));
    }

    public static class Builder {
        public final BlockStateProvider field_227377_a_;
        public final BlockStateProvider field_227378_b_;
        protected int baseHeight;

        public Builder(BlockStateProvider trunk, BlockStateProvider leaves) {
            this.field_227377_a_ = trunk;
            this.field_227378_b_ = leaves;
        }

        // baseHeight
        public BaseTreeFeatureConfig.Builder func_225569_d_(int baseHeight) {
            this.baseHeight = baseHeight;
            return this;
        }
    }
}
