// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.AbstractTreeFeature: tree base that places logs/leaves only where allowed and records them.
package net.minecraft.world.gen.feature;

import com.google.common.collect.Sets;
import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.IWorldGenerationBaseReader;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraftforge.common.IPlantable;

public abstract class AbstractTreeFeature<T extends BaseTreeFeatureConfig> extends Feature<T> {
    public AbstractTreeFeature(Function<Dynamic<?>, ? extends T> configFactory) {
        super(configFactory);
    }

    @Override
    public final boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, T config) {
        Set<BlockPos> logs = Sets.newHashSet();
        Set<BlockPos> leaves = Sets.newHashSet();
        MutableBoundingBox box = MutableBoundingBox.func_78887_a();
        // The stub returns the grow result unchanged. Minecraft then runs the config's tree
        // decorators and updates leaf distances, and returns false when no log was placed.
        return func_225557_a_(world, rand, pos, logs, leaves, box, config);
    }

    // place: grow the tree, recording the logs and leaves set
    protected abstract boolean func_225557_a_(IWorldGenerationReader reader, Random rand, BlockPos pos, Set<BlockPos> changedLogs,
            Set<BlockPos> changedLeaves, MutableBoundingBox box, T config);

    // canBeReplacedByLogs: air, leaves, dirt or grass, logs, saplings
    protected static boolean func_214587_a(IWorldGenerationBaseReader reader, BlockPos pos) {
        return func_214572_g(reader, pos) || reader.func_217375_a(pos, s -> {
            Block b = s.func_177230_c();
            return func_227250_b_(b) || BlockTags.field_200031_h.func_199685_a_(b) || BlockTags.field_200030_g.func_199685_a_(b);
        });
    }

    // isAirOrLeaves
    public static boolean func_214572_g(IWorldGenerationBaseReader reader, BlockPos pos) {
        return reader.func_217375_a(pos, s -> s.func_196958_f() || BlockTags.field_206952_E.func_199685_a_(s.func_177230_c()));
    }

    // air, leaves, tall plants (grass, fern...) or water
    private static boolean canPlaceTreeBlock(IWorldGenerationBaseReader reader, BlockPos pos) {
        return func_214572_g(reader, pos) || reader.func_217375_a(pos, s -> s.func_185904_a() == Material.field_151582_l
                || s.func_185904_a() == Material.field_151586_h);
    }

    private static boolean placeTreeBlock(IWorldGenerationReader reader, BlockPos pos, BlockState state, Set<BlockPos> changed, MutableBoundingBox box) {
        if (!canPlaceTreeBlock(reader, pos)) {
            return false;
        }
        reader.func_180501_a(pos, state, 19);
        box.field_78897_a = Math.min(box.field_78897_a, pos.func_177958_n());
        box.field_78895_b = Math.min(box.field_78895_b, pos.func_177956_o());
        box.field_78896_c = Math.min(box.field_78896_c, pos.func_177952_p());
        box.field_78893_d = Math.max(box.field_78893_d, pos.func_177958_n());
        box.field_78894_e = Math.max(box.field_78894_e, pos.func_177956_o());
        box.field_78892_f = Math.max(box.field_78892_f, pos.func_177952_p());
        changed.add(pos.func_185334_h());
        return true;
    }

    // place a trunk block from the config's trunk provider
    protected boolean func_227216_a_(IWorldGenerationReader reader, Random rand, BlockPos pos, Set<BlockPos> changedLogs,
            MutableBoundingBox box, BaseTreeFeatureConfig config) {
        return placeTreeBlock(reader, pos, config.field_227368_m_.func_225574_a_(rand, pos), changedLogs, box);
    }

    // place a leaf block from the config's leaves provider
    protected boolean func_227219_b_(IWorldGenerationReader reader, Random rand, BlockPos pos, Set<BlockPos> changedLeaves,
            MutableBoundingBox box, BaseTreeFeatureConfig config) {
        return placeTreeBlock(reader, pos, config.field_227369_n_.func_225574_a_(rand, pos), changedLeaves, box);
    }

    // Forge: does the ground at pos sustain the sapling (the block's canSustainPlant); dirt or grass without a sapling
    protected static boolean isSoil(IWorldGenerationBaseReader reader, BlockPos pos, IPlantable sapling) {
        if (!(reader instanceof IBlockReader) || sapling == null) {
            return reader.func_217375_a(pos, s -> func_227250_b_(s.func_177230_c()));
        }
        return reader.func_217375_a(pos, s -> s.func_177230_c().canSustainPlant(s, (IBlockReader) reader, pos, Direction.UP, sapling));
    }

    // Forge: the ground under a trunk grown at origin turns from grass, mycelium or farmland into dirt; other blocks stay
    protected static void setDirtAt(IWorldGenerationReader reader, BlockPos pos, BlockPos origin) {
        if (reader.func_217375_a(pos, s -> s.func_177230_c() == Blocks.field_196658_i || s.func_177230_c() == Blocks.field_150391_bh
                || s.func_177230_c() == Blocks.field_150458_ak)) {
            reader.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 2);
        }
    }
}
