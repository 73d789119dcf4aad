/*
 * Decides whether a chunk may host a tower and then builds it there, following the same steps as
 * the totem with a wider reach and a deeper sink. A chunk passes only if it is the chunk
 * func_211744_a yields for it and every biome within 32 blocks of its centre allows the structure.
 * Five WORLD_SURFACE_WG samples over the configured x-by-z area must also stay within the
 * configured height spread. The lowest sample goes to accept, and Start takes it back with
 * takeAccepted. Start then builds the jigsaw layout through TowerPiece, shifts each rotated piece,
 * lowers every piece by 4 and recomputes the bounds.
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
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.MarginedStructureStart;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class TowerStructure extends ScatteredChanceStructure<NoFeatureConfig> {

	/**
	 * Key for every StructureGenerationSettings.getInfo lookup here, so the tower's spacing,
	 * footprint and height tolerance are read under it.
	 */
	public static String name = "tower";
	public static Rotation rotation = Rotation.NONE;

	public TowerStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

    @Override
    protected int getSeedModifier() {
        // Differs from the values in TotemStructure and UndergroundBunkerStructure.
        return 19235448;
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
        // Inner-class constructor reference, so each Start belongs to this structure and its
        // takeAccepted call reaches this instance.
        return TowerStructure.Start::new;
    }

    @Override
    public String func_143025_a() {
        return DynamicWorldFeatures.TOWER_LOC.toString();
    }

    @Override
    public int func_202367_b() {
        // Two chunks, so the biome check reaches 32 blocks from the chunk centre, twice the
        // totem's reach.
        return 2;
    }

    @Override
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random rand, int cX, int cZ, Biome biome) {
    	ChunkPos chunkpos = this.func_211744_a(generatorIn, rand, cX, cZ, 0, 0);

        if (cX == chunkpos.field_77276_a && cZ == chunkpos.field_77275_b) {
        	
        	// Returns false as soon as one biome in range refuses the structure, so every biome in
        	// the area must allow it.
        	for(Biome biome1 : generatorIn.func_202090_b().func_225530_a_(cX * 16 + 8, generatorIn.func_222530_f(), cZ * 16 + 8, this.func_202367_b() * 16)) {
        		
        		if(!generatorIn.func_202094_a(biome1, this)) {
                    return false;
        		}
        	}

        	//obtenemos las alturas de superficie en las esquinas y el centro del área, su mínimo y máximo
        	int worldX = cX * 16;
            int worldZ = cZ * 16;
            
            // All five samples read WORLD_SURFACE_WG, offset from the chunk's minimum x and z
            // corner by the configured x and z and by their integer halves.
            int height1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int height2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
            int height3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int height4 =generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
            int heightMid =generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x")/2, worldZ + StructureGenerationSettings.getInfo(name, "z")/2, Heightmap.Type.WORLD_SURFACE_WG);
            int heightMax;
            
            // Example: samples 70, 75, 71, 72 and 73 give a spread of 5. The chunk is accepted
            // only if the height setting is at least 5, and 70 is then stored.
            int heightMin = Math.min(heightMid, Math.min(Math.min(height1, height2), Math.min(height3, height4)));
            heightMax = Math.max(heightMid, Math.max(Math.max(height1, height2), Math.max(height3, height4)));

        	
        	//Checamos que no haya una diferencia de altura excesiva
        	if(heightMax - heightMin <= StructureGenerationSettings.getInfo(name, "height")) {
        		
            	Rotation[] rot = Rotation.values();
            	rotation = rot[rand.nextInt(rot.length)];
            	// The stored value is what Start reads back as its base y, so this call must
            	// precede building the start for this chunk.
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
    		
            // Lowest sampled surface height recorded during the check.
            int y = takeAccepted(cX, cZ);
            BlockPos blockPos = new BlockPos(cX * 16, y, cZ * 16);
            // TowerPiece fills field_75075_a with the jigsaw pieces, drawing from the start's
            // random field_214631_d.
            TowerPiece.initStructure(generator, templateManagerIn, blockPos, this.field_75075_a, this.field_214631_d);

            //Recorremos las piezas y desplazamos cada una según su rotacion
            for (StructurePiece piece : this.field_75075_a) {
            	
            	// A rotated piece moves by the configured x and/or z size, according to the piece's
            	// own rotation.
            	switch(piece.func_214809_Y_()) {
            		case CLOCKWISE_90:
                        piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
            		break;
            		case CLOCKWISE_180:
                        // Example: with x = 16 and z = 16, a CLOCKWISE_180 piece moves 16 along +x
                        // and 16 along +z. Unrotated pieces only receive the sink below.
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
            	
                //Sink the piece by 4
                piece.func_181138_a(0, -4, 0);
            }
            // Recomputes the bounds from all jigsaw pieces after the per-piece shifts above.
            this.func_202500_a();
        }
    }
}
