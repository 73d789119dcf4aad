/*
 * Decides whether a chunk may host a totem and then builds it there. func_225558_a_ accepts a
 * chunk only if three checks pass: it is the chunk func_211744_a yields for it, every biome within
 * 16 blocks of its centre allows the structure, and five surface samples across the configured
 * x-by-z area differ by no more than the configured height. On acceptance it hands the lowest
 * sample to accept. Start later reads that height back with takeAccepted for the same chunk and
 * lets TotemPiece lay out jigsaw pieces at the chunk corner. It then shifts each rotated piece,
 * sinks every piece and recomputes the bounds. Spacing, footprint and height tolerance all come
 * from StructureGenerationSettings under the key name.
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

public class TotemStructure extends ScatteredChanceStructure<NoFeatureConfig> {

	/**
	 * Key for every StructureGenerationSettings.getInfo lookup in this class, so changing it
	 * changes which distance, separation, x, z and height values apply.
	 */
	public static String name = "totem";
	public static Rotation rotation = Rotation.NONE;
	public static IWorld world = null;

    public TotemStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    protected int getSeedModifier() {
        // Differs from the values in TowerStructure and UndergroundBunkerStructure.
        return 11558465;
    }

    @Override
    protected int getBiomeFeatureDistance() {
        return StructureGenerationSettings.getInfo(name, "distance");
    }

    @Override
    protected int getBiomeFeatureSeparation() {
        return StructureGenerationSettings.getInfo(name, "separation");
    }

    @Override
    public IStartFactory func_214557_a() {
        // Start is a non-static inner class, so each Start is tied to this structure instance, and
        // its unqualified takeAccepted call reaches this structure.
        return TotemStructure.Start::new;
    }

    @Override
    public String func_143025_a() {
        return DynamicWorldFeatures.TOTEM_LOC.toString();
    }

    @Override
    public int func_202367_b() {
        // func_225558_a_ multiplies this by 16, so the biome check covers 16 blocks around the
        // chunk centre.
        return 1;
    }

    @Override
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random rand, int cX, int cZ, Biome biome) {
    	// A start can only occur when the chunk returned here is the very chunk being tested,
    	// which is the condition checked next.
    	ChunkPos chunkpos = this.func_211744_a(generatorIn, rand, cX, cZ, 0, 0);

        if (cX == chunkpos.field_77276_a && cZ == chunkpos.field_77275_b) {
        	
        	// Queries the biomes around the chunk centre (cX*16+8, cZ*16+8) at the height
        	// func_222530_f gives. A single biome for which func_202094_a returns false rejects
        	// the whole chunk.
        	for(Biome biome1 : generatorIn.func_202090_b().func_225530_a_(cX * 16 + 8, generatorIn.func_222530_f(), cZ * 16 + 8, this.func_202367_b() * 16)) {
        		
        		if(!generatorIn.func_202094_a(biome1, this)) {
                    return false;
        		}
        	}

        	//obtenemos las alturas de superficie en las esquinas y el centro del área, su mínimo y máximo
        	int worldX = cX * 16;
            int worldZ = cZ * 16;
            
            // Samples use the WORLD_SURFACE_WG heightmap and start at the chunk's minimum x and z
            // corner. When x or z exceed 15, the sampled area reaches into neighbouring chunks.
            int height1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int height2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int height3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int height4 =generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            // The centre sample uses integer halves, so an x of 9 gives an offset of 4.
            int heightMid =generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x")/2, worldZ + StructureGenerationSettings.getInfo(name, "z")/2, Heightmap.Type.WORLD_SURFACE_WG);
            int heightMax;
            
            // Example: samples 64, 66, 63, 65 and 64 give heightMin 63 and heightMax 66, a spread
            // of 3. A height setting of 3 or more accepts the chunk, and 63 becomes the stored
            // base height.
            int heightMin = Math.min(heightMid, Math.min(Math.min(height1, height2), Math.min(height3, height4)));
            heightMax = Math.max(heightMid, Math.max(Math.max(height1, height2), Math.max(height3, height4)));

        	
        	//Checamos que no haya una diferencia de altura excesiva
        	if(heightMax - heightMin <= StructureGenerationSettings.getInfo(name, "height")) {
        		
            	Rotation[] rot = Rotation.values();
            	rotation = rot[rand.nextInt(rot.length)];
            	// Start reads this stored height with takeAccepted for the same cX and cZ, so it
            	// relies on this check having succeeded for that chunk.
            	accept(cX, cZ, heightMin);
                return true;
            }
        }

        return false;
    }
    
    public class Start extends MarginedStructureStart {
        public Start(Structure<?> structure, int cX, int cZ, MutableBoundingBox worldBB, int referenceIn, long seed) {
            super(structure, cX, cZ, worldBB, referenceIn, seed);
        }

        @Override
        public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int cX, int cZ, Biome biome) {
    		
            // The base height is the lowest surface sample recorded by func_225558_a_, so the
            // pieces start on the lowest point of the sampled area.
            int y = takeAccepted(cX, cZ);
            BlockPos blockPos = new BlockPos(cX * 16, y, cZ * 16);
            // TotemPiece appends its pieces to this start's list field_75075_a, using the start's
            // random field_214631_d.
            TotemPiece.initStructure(generator, templateManagerIn, blockPos, this.field_75075_a, this.field_214631_d);

            //Recorremos las piezas y desplazamos cada una según su rotacion
            for (StructurePiece piece : this.field_75075_a) {
            	
            	// Each rotated piece is shifted by the configured x and/or z size, depending on which
            	// way the rotation turned the footprint.
            	switch(piece.func_214809_Y_()) {
            		case CLOCKWISE_90:
                        piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
            		break;
            		case CLOCKWISE_180:
                        // Example: with x = 12 and z = 12, a CLOCKWISE_180 piece moves 12 blocks
                        // along +x and 12 along +z, while a NONE piece is not moved sideways. The
                        // same settings that sized the height samples also set these shift
                        // distances.
                        piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
            		break;
            		case COUNTERCLOCKWISE_90:
                        piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
            		break;
            		case NONE:
            		break;
            		default:
            		break;
            	}
            	
                //Sink the piece by 2
                piece.func_181138_a(0, -2, 0);
            }
            // Recomputes the start's bounds from the moved pieces.
            this.func_202500_a();
        }
    }
}
