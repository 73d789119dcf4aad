// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.TreeFeatureConfig: small-tree settings (random heights, foliage, water depth, vines).
package net.minecraft.world.gen.feature;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;
import net.minecraft.world.gen.foliageplacer.BlobFoliagePlacer;
import net.minecraft.world.gen.foliageplacer.FoliagePlacer;
import net.minecraftforge.common.IPlantable;

public class TreeFeatureConfig extends BaseTreeFeatureConfig {
    public final int field_227328_b_; // heightRandA
    public final int field_227329_c_; // heightRandB
    public final int trunkHeight;
    public final int foliageHeight;
    public final int maxWaterDepth;
    public final boolean ignoreVines;

    protected TreeFeatureConfig(BlockStateProvider trunk, BlockStateProvider leaves, FoliagePlacer foliage, int baseHeight,
            int heightRandA, int heightRandB, int trunkHeight, int foliageHeight, int maxWaterDepth, boolean ignoreVines) {
        super(trunk, leaves, baseHeight);
        this.field_227328_b_ = heightRandA;
        this.field_227329_c_ = heightRandB;
        this.trunkHeight = trunkHeight;
        this.foliageHeight = foliageHeight;
        this.maxWaterDepth = maxWaterDepth;
        this.ignoreVines = ignoreVines;
    }

    @Override
    public <T> Dynamic<T> func_214634_a(DynamicOps<T> ops) {
        ImmutableMap.Builder<T, T> b = fields(ops);
        b.put(ops.createString("height_rand_a"), ops.createInt(field_227328_b_))
                .put(ops.createString("height_rand_b"), ops.createInt(field_227329_c_))
                .put(ops.createString("trunk_height"), ops.createInt(trunkHeight))
                .put(ops.createString("foliage_height"), ops.createInt(foliageHeight))
                .put(ops.createString("max_water_depth"), ops.createInt(maxWaterDepth))
                .put(ops.createString("ignore_vines"), ops.createInt(ignoreVines ? 1 : 0));
        return new Dynamic<>(ops, ops.createMap(b.build()));
    }

    // deserialize (the foliage placer is not written, so it reads back as a blob placer)
    public static <T> TreeFeatureConfig func_227338_a_(Dynamic<T> d) {
        return new TreeFeatureConfig(provider(d, "trunk_state"), provider(d, "leaves_state"), new BlobFoliagePlacer(0, 0),
                d.get("base_height").asInt(0), d.get("height_rand_a").asInt(0), d.get("height_rand_b").asInt(0),
                d.get("trunk_height").asInt(-1), d.get("foliage_height").asInt(0), d.get("max_water_depth").asInt(0),
                d.get("ignore_vines").asInt(0) != 0);
    }

    public static class Builder extends BaseTreeFeatureConfig.Builder {
        private final FoliagePlacer foliage;
        private int heightRandA;
        private int heightRandB;
        private int trunkHeight = -1;
        private int foliageHeight;
        private int maxWaterDepth;
        private boolean ignoreVines;

        public Builder(BlockStateProvider trunk, BlockStateProvider leaves, FoliagePlacer foliage) {
            super(trunk, leaves);
            this.foliage = foliage;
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
            this.trunkHeight = v;
            return this;
        }

        // foliageHeight
        public TreeFeatureConfig.Builder func_227360_i_(int v) {
            this.foliageHeight = v;
            return this;
        }

        // maxWaterDepth
        public TreeFeatureConfig.Builder func_227362_k_(int v) {
            this.maxWaterDepth = v;
            return this;
        }

        // ignoreVines
        public TreeFeatureConfig.Builder func_227352_a_() {
            this.ignoreVines = true;
            return this;
        }

        @Override
        public TreeFeatureConfig.Builder setSapling(IPlantable sapling) {
            super.setSapling(sapling);
            return this;
        }

        @Override
        public TreeFeatureConfig func_225568_b_() {
            TreeFeatureConfig c = new TreeFeatureConfig(field_227377_a_, field_227378_b_, foliage, baseHeight, heightRandA,
                    heightRandB, trunkHeight, foliageHeight, maxWaterDepth, ignoreVines);
            c.setSapling(sapling);
            return c;
        }
    }
}
