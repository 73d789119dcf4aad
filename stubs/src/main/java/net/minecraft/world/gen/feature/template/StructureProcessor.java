// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.template.StructureProcessor: changes or drops each template block as it is placed.
package net.minecraft.world.gen.feature.template;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class StructureProcessor {
    // process: the block to place instead of current, or null to drop it
    @Nullable
    public abstract Template.BlockInfo func_215194_a(IWorldReader world, BlockPos pos, Template.BlockInfo original, Template.BlockInfo current, PlacementSettings settings);
}
