/*
 * Places the test structure only where every nearby biome suits it, resting it on the lowest of
 * five sampled surface points. func_225558_a_ requires the chunk to be the one func_211744_a picks
 * and every biome in a small sample to pass func_202094_a. It then stores the minimum
 * WORLD_SURFACE_WG value through accept. Start reads that value back with takeAccepted and builds
 * through TestPiece at the chunk corner. It then shifts each piece by its rotation and by 20
 * upward, and only after that computes the box. Footprint and spacing come from
 * StructureGenerationSettings under the key in name.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.world.StructureGenerationSettings;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Iterator;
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

public class TestStructure extends ScatteredChanceStructure<NoFeatureConfig> {
	
	public static String name = "test";
	/**
	 * Shared by every TestStructure; each accepted chunk overwrites it with a new random value.
	 */
	public static Rotation rotation = Rotation.NONE;
	
	public TestStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

    protected int getSeedModifier() {
        return 15446050;
     }
    
	protected int getBiomeFeatureDistance() {
		return StructureGenerationSettings.getInfo(name, "distance");
	}
	
	protected int getBiomeFeatureSeparation() {
		return StructureGenerationSettings.getInfo(name, "separation");
	}
	
	@Override
	public IStartFactory func_214557_a() {
	 return (structure, chunkX, chunkZ, bounds, references, seed) -> {
	        return new Start(structure, chunkX, chunkZ, bounds, references, seed);
	     };
	}
	
	public String func_143025_a() {
	 return DynamicWorldFeatures.TEST_LOC.toString();
	}

	/**
	 * Gives a biome-sample argument of 1 * 16 = 16, compared with SnakeStructure's 64.
	 */
	public int func_202367_b() {
	 return 1;
	}
	
	@Override
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
	      ChunkPos chunkpos = func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
	      // Only the chunk equal to the one func_211744_a returns goes on to the biome check;
	      // every other chunk takes the else branch and returns false.
	      if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
	         Iterator<Biome> iter = generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16).iterator();
	         
	         while(iter.hasNext()) {
	            Biome biome = iter.next();
	            // Unlike SnakeStructure, every sampled biome must pass: the first failing one
	            // rejects the chunk, and an empty sample is accepted.
	            if (!generatorIn.func_202094_a(biome, this)) {
		               return false;
	            }
	         }
			// The four corners span settings x by z from the chunk corner, and the middle uses
			// integer halving. For example, chunk (2, -1) with x 10 and z 12 samples (32,-16),
			// (42,-16), (32,-4), (42,-4) and (37,-10).
			int worldX = chunkX*16;
			int worldZ = chunkZ*16;
			int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight2 = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ+StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight4 = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x"), worldZ+StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			int middleHeight = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x")/2, worldZ+StructureGenerationSettings.getInfo(name, "z")/2, Heightmap.Type.WORLD_SURFACE_WG);
			// The lowest of the five values becomes the stored height, so the base does not start
			// above the lowest sampled point.
			int heightMin = Math.min(middleHeight, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));
			Rotation[] rot = Rotation.values();
			// Each of the four Rotation values is equally likely.
			rotation = rot[randIn.nextInt(rot.length)];
			accept(chunkX, chunkZ, heightMin);
	      return true;
	      }else return false;
	}
	
	public class Start extends MarginedStructureStart {
		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references, long seed) {
			super(structIn, chunkX, chunkZ, boundingBox, references, seed);
		}

		@Override
		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {
			// The height stored by func_225558_a_ becomes the start's y at the chunk corner.
			BlockPos blockpos = new BlockPos(chunkX*16, takeAccepted(chunkX, chunkZ), chunkZ*16);
			TestPiece.initStructure(generator, templateManagerIn, blockpos, this.field_75075_a, this.field_214631_d);
		    for(StructurePiece structurepiece : this.field_75075_a) {
		    	// Each piece is moved according to its own rotation, using settings x and z.
		    	// CLOCKWISE_90 moves it by x in X, CLOCKWISE_180 by x and z, COUNTERCLOCKWISE_90
		    	// by z in Z, and NONE not at all. For example, x 10 and z 12 move a CLOCKWISE_180
		    	// piece by (10, 0, 12) before the rise.
		    	switch(structurepiece.func_214809_Y_()) {
		    	case CLOCKWISE_90:
				    structurepiece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
		    		break;
		    	case CLOCKWISE_180:
		    	    structurepiece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
		    		break;
		    	case COUNTERCLOCKWISE_90:
		    		structurepiece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
		    		break;
		    	default:
		    		break;
		    	}
		    	// Runs once per piece: each piece rises 20.
		    	structurepiece.func_181138_a(0, 20, 0);
		    }
			// The box is taken from the pieces after they moved.
			this.func_202500_a();
		}
	}
}
