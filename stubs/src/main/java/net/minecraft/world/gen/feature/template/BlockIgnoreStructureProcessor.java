// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor: drops the template blocks of the listed blocks.
package net.minecraft.world.gen.feature.template;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class BlockIgnoreStructureProcessor extends StructureProcessor {
    // STRUCTURE_BLOCK: keeps structure blocks (data markers) out of the world
    public static final BlockIgnoreStructureProcessor field_215204_a = new BlockIgnoreStructureProcessor(ImmutableList.of(Blocks.field_185779_df));

    private final ImmutableList<Block> blocks;

    public BlockIgnoreStructureProcessor(List<Block> blocks) {
        this.blocks = ImmutableList.copyOf(blocks);
    }

    @Override
    public Template.BlockInfo func_215194_a(IWorldReader world, BlockPos pos, Template.BlockInfo original, Template.BlockInfo current, PlacementSettings settings) {
        return blocks.contains(current.field_186243_b.func_177230_c()) ? null : current;
    }
}
