// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.ConfiguredPlacement: a placement bound to its config.
package net.minecraft.world.gen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;

public class ConfiguredPlacement<DC extends IPlacementConfig> {
    public final Placement<DC> field_215096_a;
    public final DC field_215097_b;

    public ConfiguredPlacement(Placement<DC> decorator, DC config) {
        this.field_215096_a = decorator;
        this.field_215097_b = config;
    }

    // the positions where the decorated feature is tried; pos = chunk origin
    public Stream<BlockPos> func_215093_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos) {
        return field_215096_a.func_212848_a_(world, generator, rand, field_215097_b, pos);
    }
}
