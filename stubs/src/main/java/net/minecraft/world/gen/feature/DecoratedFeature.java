// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.DecoratedFeature: runs the placement, places the inner feature at each position and counts successes.
package net.minecraft.world.gen.feature;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.server.ServerWorld;

public class DecoratedFeature extends Feature<DecoratedFeatureConfig> {
    public DecoratedFeature() {
        // Reading a config back throws here, whereas Minecraft deserializes a
        // DecoratedFeatureConfig.
        super(d -> {
            throw new UnsupportedOperationException("decorated features are not read back");
        });
    }

    @Override
    public boolean func_212245_a(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, DecoratedFeatureConfig config) {
        boolean any = false;
        Iterator<BlockPos> it = config.field_214690_b.func_215093_a(world, generator, rand, pos).iterator();
        while (it.hasNext()) {
            BlockPos p = it.next();
            if (config.field_214689_a.func_222734_a(world, generator, rand, p)) {
                any = true;
                // Minecraft's ServerWorld has no countPlaced, and the real feature counts nothing.
                if (world instanceof ServerWorld) {
                    ((ServerWorld) world).countPlaced(config.field_214689_a.field_222737_a);
                }
            }
        }
        return any;
    }
}
