// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.TreeFeatureConfig: small-tree settings (random heights); the other builder settings are accepted and not used here.
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.foliageplacer.FoliagePlacer;
import net.minecraftforge.common.IPlantable;

public class TreeFeatureConfig extends BaseTreeFeatureConfig {
    public final int field_227328_b_; // heightRandA
    public final int field_227329_c_; // heightRandB

    protected TreeFeatureConfig(BlockStateProvider trunk, BlockStateProvider leaves, int baseHeight, int heightRandA, int heightRandB) {
        super(trunk, leaves, baseHeight);
        this.field_227328_b_ = heightRandA;
        this.field_227329_c_ = heightRandB;
    }

    // deserialize
    public static <T> TreeFeatureConfig func_227338_a_(Dynamic<T> d) {
        return new TreeFeatureConfig(provider(d, "trunk_state"), provider(d, "leaves_state"), d.get("base_height").asInt(0),
                d.get("height_rand_a").asInt(0), d.get("height_rand_b").asInt(0));
    }

    public static class Builder extends BaseTreeFeatureConfig.Builder {
        private int heightRandA;
        private int heightRandB;

        public Builder(BlockStateProvider trunk, BlockStateProvider leaves, FoliagePlacer foliage) {
            super(trunk, leaves);
        }

        @Override
        public TreeFeatureConfig.Builder func_225569_d_(int baseHeight) {
            super.func_225569_d_(baseHeight);
            return this;
        }

        // heightRandA
        public TreeFeatureConfig.Builder func_227354_b_(int v) {
            this.heightRandA = v;
            return this;
        }

        // heightRandB
        public TreeFeatureConfig.Builder func_227355_c_(int v) {
            this.heightRandB = v;
            return this;
        }

        // trunkHeight
        public TreeFeatureConfig.Builder func_227356_e_(int v) {
            return this;
        }

        // foliageHeight
        public TreeFeatureConfig.Builder func_227360_i_(int v) {
            return this;
        }

        // maxWaterDepth
        public TreeFeatureConfig.Builder func_227362_k_(int v) {
            return this;
        }

        // ignoreVines
        public TreeFeatureConfig.Builder func_227352_a_() {
            return this;
        }

        /**
         * The sapling is ignored here, whereas Forge's builder keeps it for the tree's soil check.
         */
        public TreeFeatureConfig.Builder setSapling(IPlantable sapling) {
            return this;
        }

        // build
        public TreeFeatureConfig func_225568_b_() {
            return new TreeFeatureConfig(field_227377_a_, field_227378_b_, baseHeight, heightRandA, heightRandB);
        }
    }
}
