package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.StructureGenerationSettings;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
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
 * Placement values found by the check are kept by chunk and taken by that chunk's Start.
 */
public class PondStructure extends ScatteredChanceStructure<NoFeatureConfig> {

    public static String name = "pond";

    public PondStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    protected int getSeedModifier() {
        return 17665812;
    }

    @Override
    protected int getBiomeFeatureDistance() {
        return StructureGenerationSettings.getInfo(name, "distance");
    }

    @Override
    protected int getBiomeFeatureSeparation() {
        return StructureGenerationSettings.getInfo(name, "separation");
    }

    public Structure.IStartFactory func_214557_a() {
        return PondStructure.Start::new;
    }

    public String func_143025_a() {
        return DynamicWorldFeatures.POND_LOC.toString();
    }

    /**
     * The biome check below multiplies this by 16, so 2 gives a 32 block radius around the chunk
     * centre.
     */
    public int func_202367_b() {
        return 2;
    }

    /**
     * Accepts a chunk only when it is the chosen chunk for its region, the generator accepts every
     * biome within the radius, and the footprint is flat enough.
     */
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
        ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
        if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
            for (Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
                if (!generatorIn.func_202094_a(biome, this)) {
                    return false;
                }
            }

            //Determine the point at which a pond will be created based on the x,z position of the chunk
            //exp. x: 35 has a relative chunk x of 2 which is multiplied by 16 results in a real coordinate of 32
            //z: 50 has a relative chunk z of 3 which is multiplied by 16 results in a real coordinate of 48
            int worldX = chunkX*16;
            int worldZ = chunkZ*16;

            int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight2 = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ+StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int cornerHeight4 = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x"), worldZ+StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            // The middle sample uses integer division, so an "x" of 9 and a "z" of 6 sample at
            // worldX+4, worldZ+3.
            int middleHeight = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x")/2, worldZ+StructureGenerationSettings.getInfo(name, "z")/2, Heightmap.Type.WORLD_SURFACE_WG);

            // Example: samples of 64, 66, 63, 65 and 64 give heightMin 63 and heightMax 66, a
            // spread of 3.
            int heightMin = Math.min(middleHeight, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));
            int heightMax = Math.max(middleHeight, Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));

            //If the max height difference between these heights are over a customizable amount, don't generate
            if(heightMax-heightMin <= StructureGenerationSettings.getInfo(name, "height")){
                Rotation[] rot = Rotation.values();
                // The rotation is drawn only after every check passes, so a rejected chunk takes
                // no value from randIn for it.
                accept(chunkX, chunkZ, Pair.of(heightMin, rot[randIn.nextInt(rot.length)]));
                return true;
            }
        }
        return false;
    }

    public class Start extends MarginedStructureStart {
        public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references, long seed) {
            super(structIn, chunkX, chunkZ, boundingBox, references, seed);
        }

        public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {
            // The template starts two blocks below the lowest sampled surface point.
            Pair<Integer, Rotation> found = takeAccepted(chunkX, chunkZ);
            BlockPos blockpos = new BlockPos(chunkX*16, found.getFirst()-2, chunkZ*16);

            // only one of the two possible structures can generate - this chance is controlled here
            if (this.field_214631_d.nextFloat() < 0.5F) {
                // Both templates share the same position and rotation; only the template differs.
                this.field_75075_a.add(new PondPiece.Piece(templateManagerIn, DynamicWorldFeatures.POND_LOC, blockpos, found.getSecond(), 0));
            }else{
                this.field_75075_a.add(new PondPiece.Piece(templateManagerIn, DynamicWorldFeatures.POND1_LOC, blockpos, found.getSecond(), 0));
            }

            // The bounding box is computed before the shifts, so the box and the piece are moved
            // by the same amounts.
            func_202500_a();
            // Rotation.NONE has no case and leaves the template at the chunk corner. The other
            // rotations are shifted by the configured "x"/"z" footprint so the rotated template
            // covers the area sampled in the check again.
            for(StructurePiece piece : this.field_75075_a){
                switch (piece.func_214809_Y_()){
                    case CLOCKWISE_90:
                        field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
                        piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
                        break;
                    case CLOCKWISE_180:
                        field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
                        piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
                        break;
                    case COUNTERCLOCKWISE_90:
                        field_75074_b.func_78886_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
                        piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
                        break;
                }
            }
        }
    }

}
