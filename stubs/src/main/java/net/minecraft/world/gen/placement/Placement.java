// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.Placement: yields the positions a feature is tried at; vanilla nope/chance_heightmap/count_chance_heightmap.
package net.minecraft.world.gen.placement;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Only nope, chance_heightmap and count_chance_heightmap are registered here; vanilla Placement
 * declares many more.
 */
public abstract class Placement<DC extends IPlacementConfig> extends ForgeRegistryEntry<Placement<?>> {
    // NOPE: the chunk origin, once
    public static final Placement<NoPlacementConfig> field_215022_h = register("nope", new Placement<NoPlacementConfig>(NoPlacementConfig::func_214735_a) {
        @Override
        public Stream<BlockPos> func_212848_a_(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random random, NoPlacementConfig config, BlockPos pos) {
            return Stream.of(pos);
        }
    });
    // CHANCE_HEIGHTMAP: with probability 1/chance, one random column of the chunk at its MOTION_BLOCKING height
    public static final Placement<ChanceConfig> field_215023_i = register("chance_heightmap", new Placement<ChanceConfig>(ChanceConfig::func_214722_a) {
        @Override
        public Stream<BlockPos> func_212848_a_(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random random, ChanceConfig config, BlockPos pos) {
            if (random.nextFloat() < 1.0F / (float) config.field_202476_a) {
                return Stream.of(surface(world, random, pos));
            }
            return Stream.empty();
        }
    });
    // COUNT_CHANCE_HEIGHTMAP: count tries, each kept with probability chance
    public static final Placement<HeightWithChanceConfig> field_215033_s = register("count_chance_heightmap", new Placement<HeightWithChanceConfig>(HeightWithChanceConfig::func_214724_a) {
        @Override
        public Stream<BlockPos> func_212848_a_(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random random, HeightWithChanceConfig config, BlockPos pos) {
            return IntStream.range(0, config.field_202480_a).filter(i -> random.nextFloat() < config.field_202481_b)
                    .mapToObj(i -> surface(world, random, pos));
        }
    });

    private final Function<Dynamic<?>, ? extends DC> configFactory;

    public Placement(Function<Dynamic<?>, ? extends DC> configFactory) {
        this.configFactory = configFactory;
    }

    private static <P extends Placement<?>> P register(String id, P placement) {
        placement.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.DECORATORS.register(placement);
        return placement;
    }

    private static BlockPos surface(IWorld world, Random random, BlockPos pos) {
        int x = pos.func_177958_n() + random.nextInt(16);
        int z = pos.func_177952_p() + random.nextInt(16);
        return new BlockPos(x, world.func_201676_a(Heightmap.Type.MOTION_BLOCKING, x, z), z);
    }

    // createConfig: reads this placement's config from a Dynamic
    public DC func_215095_a(Dynamic<?> dynamic) {
        return configFactory.apply(dynamic);
    }

    public ConfiguredPlacement<DC> func_227446_a_(DC config) {
        return new ConfiguredPlacement<>(this, config);
    }

    public abstract Stream<BlockPos> func_212848_a_(IWorld world, ChunkGenerator<? extends GenerationSettings> generator, Random random, DC config, BlockPos pos);
}
