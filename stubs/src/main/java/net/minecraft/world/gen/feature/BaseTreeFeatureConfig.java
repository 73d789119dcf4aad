// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.BaseTreeFeatureConfig: trunk and leaf providers and base height.
package net.minecraft.world.gen.feature;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraftforge.common.IPlantable;

public class BaseTreeFeatureConfig implements IFeatureConfig {
    public final BlockStateProvider field_227368_m_; // trunkProvider
    public final BlockStateProvider field_227369_n_; // leavesProvider
    public final int field_227371_p_;                // baseHeight

    public BaseTreeFeatureConfig(BlockStateProvider trunk, BlockStateProvider leaves, int baseHeight) {
        this.field_227368_m_ = trunk;
        this.field_227369_n_ = leaves;
        this.field_227371_p_ = baseHeight;
    }

    @Override
    public <T> Dynamic<T> func_214634_a(DynamicOps<T> ops) {
        return new Dynamic<>(ops, ops.createMap(fields(ops).build()));
    }

    protected <T> ImmutableMap.Builder<T, T> fields(DynamicOps<T> ops) {
        return ImmutableMap.<T, T>builder()
                .put(ops.createString("trunk_state"), BlockState.func_215689_a(ops, field_227368_m_.func_225574_a_(new Random(0), BlockPos.field_177992_a)).getValue())
                .put(ops.createString("leaves_state"), BlockState.func_215689_a(ops, field_227369_n_.func_225574_a_(new Random(0), BlockPos.field_177992_a)).getValue())
                .put(ops.createString("base_height"), ops.createInt(field_227371_p_));
    }

    protected static BlockStateProvider provider(Dynamic<?> d, String key) {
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

        public BaseTreeFeatureConfig.Builder setSapling(IPlantable sapling) {
            return this;
        }
    }
}
