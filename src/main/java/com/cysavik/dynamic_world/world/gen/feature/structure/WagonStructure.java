package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.world.StructureGenerationSettings;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.MarginedStructureStart;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * The static fields pass data from the start check to Start. The check writes worldX, worldZ and
 * heightMin, and Start reads them, so Start uses whatever the latest check stored.
 */
public class WagonStructure extends ScatteredChanceStructure<NoFeatureConfig> {
    public static String name = "wagon";
    public static int heightMin = 0;
    public static int worldX = 0;
    public static int worldZ = 0;
    public static Rotation rotation = Rotation.NONE;
    public static IWorld world = null;

    public WagonStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    protected int getSeedModifier() {
        return 132250080;
    }

    @Override
    protected int getBiomeFeatureDistance() {
        return StructureGenerationSettings.getInfo(WagonStructure.name, "distance");
    }

    @Override
    protected int getBiomeFeatureSeparation() {
        return StructureGenerationSettings.getInfo(WagonStructure.name, "separation");
    }

    public Structure.IStartFactory func_214557_a() {
        return WagonStructure.Start::new;
    }

    public String func_143025_a() {
        return DynamicWorldFeatures.WAGON_LOC.toString();
    }

    public int func_202367_b() {
        return 1;
    }

    @Override
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
        ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
        if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
            // Every biome within 16 blocks of the chunk centre must allow the wagon. Unlike the
            // pond, one unsuitable biome rejects the chunk.
            for(Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
                if (!generatorIn.func_202094_a(biome, this)) {
                    return false;
                }
            }

            // Only place on ground that is flat enough across the corners and centre of the footprint
            WagonStructure.worldX = chunkX * 16;
            WagonStructure.worldZ = chunkZ * 16;
            // Four corners of the configured x by z footprint, plus its centre, are sampled. For
            // example, heights 64, 65, 63, 66 and 64 give a spread of 3, which passes when
            // "height" is at least 3.
            int cornerHeight1 = generatorIn.func_222531_c(WagonStructure.worldX, WagonStructure.worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight2 = generatorIn.func_222531_c(WagonStructure.worldX + StructureGenerationSettings.getInfo(WagonStructure.name, "x"), WagonStructure.worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight3 = generatorIn.func_222531_c(WagonStructure.worldX, WagonStructure.worldZ + StructureGenerationSettings.getInfo(WagonStructure.name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight4 = generatorIn.func_222531_c(WagonStructure.worldX + StructureGenerationSettings.getInfo(WagonStructure.name, "x"), WagonStructure.worldZ + StructureGenerationSettings.getInfo(WagonStructure.name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int middleHeight = generatorIn.func_222531_c(WagonStructure.worldX + StructureGenerationSettings.getInfo(WagonStructure.name, "x") / 2, WagonStructure.worldZ + StructureGenerationSettings.getInfo(WagonStructure.name, "z") / 2, Heightmap.Type.WORLD_SURFACE_WG);
            // heightMin also becomes the Y of the start position, so the wagon sits on the lowest
            // sampled column.
            WagonStructure.heightMin = Math.min(middleHeight, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));
            int heightMax = Math.max(middleHeight, Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));

            if (heightMax - heightMin <= StructureGenerationSettings.getInfo(WagonStructure.name, "height")) {
                Rotation[] rot = Rotation.values();
                WagonStructure.rotation = rot[randIn.nextInt(rot.length)];

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public class Start extends MarginedStructureStart {

        public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references, long seed) {
            super(structIn, chunkX, chunkZ, boundingBox, references, seed);
        }

        public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {
            // The position comes from the static fields, not from chunkX and chunkZ, so it depends
            // on the check that ran last.
            BlockPos blockpos = new BlockPos(WagonStructure.worldX, WagonStructure.heightMin, WagonStructure.worldZ);
            WagonPiece.initStructure(generator, templateManagerIn, blockpos, this.field_75075_a, this.field_214631_d);

            // Bounds are computed before the shifts below. The loop then moves the bounds and the
            // pieces together.
            this.func_202500_a();

            // Shift rotated pieces back onto the original footprint and sink them slightly
            for(StructurePiece piece : this.field_75075_a) {
                // Each rotation gets its own shift to bring the piece back onto the sampled
                // footprint. CLOCKWISE_90 moves it +x, CLOCKWISE_180 moves it +x and +z, and
                // COUNTERCLOCKWISE_90 moves it +z.
                switch (piece.func_214809_Y_()) {
                    case CLOCKWISE_90:
                        // The start's bounds shift once per piece, so with several rotated pieces
                        // the bounds move by the sum of the shifts.
                        this.field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(WagonStructure.name, "x"), 0, 0);
                        piece.func_181138_a(StructureGenerationSettings.getInfo(WagonStructure.name, "x"), 0, 0);
                        break;

                    case CLOCKWISE_180:
                        this.field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(WagonStructure.name, "x"), 0, StructureGenerationSettings.getInfo(WagonStructure.name, "z"));
                        piece.func_181138_a(StructureGenerationSettings.getInfo(WagonStructure.name, "x"), 0, StructureGenerationSettings.getInfo(WagonStructure.name, "z"));
                        break;

                    case COUNTERCLOCKWISE_90:
                        this.field_75074_b.func_78886_a(0, 0, StructureGenerationSettings.getInfo(WagonStructure.name, "z"));
                        piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(WagonStructure.name, "z"));
                        break;

                    default:
                        break;
                }

                // Per piece, the bounds field drops by 2 while the piece itself drops by 1.
                this.field_75074_b.field_78895_b -= 2;
                piece.func_181138_a(0, -1, 0);
            }
        }
    }
}
