/*
 * Places wagons on fairly flat ground. The start check runs only on the chunk that func_211744_a
 * returns for a grid cell spaced by the "distance" and "separation" settings. It requires every
 * biome within 16 blocks of the chunk centre to allow wagons, then samples surface height at the
 * four corners and middle of a footprint sized by the "x" and "z" settings. When the spread of
 * those samples is at most the "height" setting, it records the lowest sample with accept. Start
 * turns that into a build position, has WagonPiece assemble the pieces, moves each piece by its
 * rotation and one block down, then recomputes bounds.
 */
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
 * The start check keeps the height it found by chunk, and that chunk's Start takes it.
 */
public class WagonStructure extends ScatteredChanceStructure<NoFeatureConfig> {
    public static String name = "wagon";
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
        // Chunk radius for the biome check: 1 * 16 gives 16 blocks around the chunk centre.
        return 1;
    }

    @Override
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
        ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
        if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
            for(Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
                // Unlike the pond, a single biome that does not allow wagons rejects the chunk.
                if (!generatorIn.func_202094_a(biome, this)) {
                    return false;
                }
            }

            // Only place on ground that is flat enough across the corners and centre of the footprint
            int worldX = chunkX * 16;
            int worldZ = chunkZ * 16;
            // With x = 10 and z = 8 at chunk (2, 3), worldX is 32 and worldZ 48, so the samples
            // are (32, 48), (42, 48), (32, 56), (42, 56) and the middle (37, 52).
            int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(WagonStructure.name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(WagonStructure.name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight4 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(WagonStructure.name, "x"), worldZ + StructureGenerationSettings.getInfo(WagonStructure.name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int middleHeight = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(WagonStructure.name, "x") / 2, worldZ + StructureGenerationSettings.getInfo(WagonStructure.name, "z") / 2, Heightmap.Type.WORLD_SURFACE_WG);
            int heightMin = Math.min(middleHeight, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));
            int heightMax = Math.max(middleHeight, Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));

            // Samples 64, 66, 65, 63 and 64 give min 63 and max 66; the spread 3 passes when the
            // "height" setting is 3 or more.
            if (heightMax - heightMin <= StructureGenerationSettings.getInfo(WagonStructure.name, "height")) {
                Rotation[] rot = Rotation.values();
                WagonStructure.rotation = rot[randIn.nextInt(rot.length)];
                // The lowest sample is what Start reads back through takeAccepted for this chunk.
                accept(chunkX, chunkZ, heightMin);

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
            // The position is this chunk's corner at the height its check found.
            BlockPos blockpos = new BlockPos(chunkX * 16, takeAccepted(chunkX, chunkZ), chunkZ * 16);
            // The jigsaw pieces go into this start's piece list, drawn with the start's own
            // random.
            WagonPiece.initStructure(generator, templateManagerIn, blockpos, this.field_75075_a, this.field_214631_d);

            // Shift rotated pieces back onto the original footprint and sink them slightly
            for(StructurePiece piece : this.field_75075_a) {
                // Unrotated pieces take the default branch and keep their position; with x = 10
                // and z = 8, CLOCKWISE_180 moves a piece 10 on X and 8 on Z, CLOCKWISE_90 only 10
                // on X, and COUNTERCLOCKWISE_90 only 8 on Z.
                switch (piece.func_214809_Y_()) {
                    case CLOCKWISE_90:
                        piece.func_181138_a(StructureGenerationSettings.getInfo(WagonStructure.name, "x"), 0, 0);
                        break;

                    case CLOCKWISE_180:
                        piece.func_181138_a(StructureGenerationSettings.getInfo(WagonStructure.name, "x"), 0, StructureGenerationSettings.getInfo(WagonStructure.name, "z"));
                        break;

                    case COUNTERCLOCKWISE_90:
                        piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(WagonStructure.name, "z"));
                        break;

                    default:
                        break;
                }

                // Runs for every piece after its rotation shift, so rotated and unrotated pieces
                // all end one block lower.
                piece.func_181138_a(0, -1, 0);
            }

            // Bounds are computed after the loop, from the pieces as it moved them.
            this.func_202500_a();
        }
    }
}
