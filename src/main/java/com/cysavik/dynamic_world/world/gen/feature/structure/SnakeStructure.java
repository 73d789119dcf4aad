/*
 * Decides which chunks get a snake structure, then builds it and sinks it into the ground.
 * func_225558_a_ accepts a chunk only if it is the position func_211744_a picks for it and at
 * least one nearby biome passes func_202094_a. On acceptance it stores the chunk corner's
 * WORLD_SURFACE_WG value through accept and picks a random rotation. Start reads that value back
 * with takeAccepted, has SnakePiece lay out the pieces at the chunk corner, and then lowers the
 * pieces and the box together by a random depth. Spacing is read from StructureGenerationSettings
 * under the key in name.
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

public class SnakeStructure extends ScatteredChanceStructure<NoFeatureConfig>{
	
	/**
	 * Key for every StructureGenerationSettings lookup in this class; it is static and not final,
	 * so assigning it changes which distance and separation entries are read.
	 */
	public static String name = "snake";
	/**
	 * Shared by every SnakeStructure; each accepted chunk overwrites it with a new random value.
	 */
	public static Rotation rotation = Rotation.NONE;
	
    public SnakeStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

    protected int getSeedModifier() {
        return 19452255;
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
	 return DynamicWorldFeatures.SNAKE_LOC.toString();
	}

	/**
	 * func_225558_a_ uses this as 4 * 16 = 64, the last argument of its biome sample around the
	 * chunk centre.
	 */
	public int func_202367_b() {
	 return 4;
	}
	@Override
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
	      ChunkPos chunkpos = func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
	      // Only the chunk equal to the one func_211744_a returns can pass; every other chunk
	      // returns false without sampling biomes.
	      if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
	         // The sample is centred 8 blocks into the chunk, so chunkX 3 gives x = 56.
	         Iterator<Biome> iter = generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16).iterator();
	         
	         while(iter.hasNext()) {
	            Biome biome = iter.next();
	            // One passing biome is enough, because the first match accepts; an empty sample,
	            // or one with no passing biome, falls through to false.
	            if (generatorIn.func_202094_a(biome, this)) {
	            	int worldX = chunkX*16;
	            	int worldZ = chunkZ*16;
	            	int heightMin = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
	            	Rotation[] rot = Rotation.values();
	            	// Each of the four Rotation values is equally likely.
	            	rotation = rot[randIn.nextInt(rot.length)];
	            	// Start reads this height back through takeAccepted with the same chunk
	            	// coordinates.
	            	accept(chunkX, chunkZ, heightMin);
	               return true;
	            }
	         }
	      }
	      return false;
	}
	
	public class Start extends MarginedStructureStart {
		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references, long seed) {
			super(structIn, chunkX, chunkZ, boundingBox, references, seed);
		}

		@Override
		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {
			int heightMin = takeAccepted(chunkX, chunkZ);
			BlockPos blockpos = new BlockPos(chunkX*16, heightMin, chunkZ*16);
			SnakePiece.initStructure(generator, templateManagerIn,blockpos, this.field_75075_a, this.field_214631_d);
			// The box is computed here, before the pieces move, so below it is shifted by hand
			// with the same offset to stay aligned with them.
			this.func_202500_a();
		      // This sample is centred on the chunk corner itself and uses 16 as its last
		      // argument. Any ocean biome in it switches heightMin to the OCEAN_FLOOR_WG value at
		      // the corner. The pieces already sit at the surface height, so only the depth below
		      // changes.
		      Iterator<Biome> iter = generator.func_202090_b().func_225530_a_(blockpos.func_177958_n(), generator.func_222530_f(), blockpos.func_177952_p(), 16).iterator();
		      while(iter.hasNext()) {
		          Biome biome = iter.next();
		          if(biome.func_201856_r() == Biome.Category.OCEAN){
		        	  heightMin = generator.func_222531_c(blockpos.func_177958_n(), blockpos.func_177952_p(), Heightmap.Type.OCEAN_FLOOR_WG);
		          }
		       }
			// Raising small values to 22 keeps the bound heightMin - 20 at least 1, which nextInt
			// requires; a value of 21 gives a bound of 1 and an offset of exactly 20.
			if(heightMin <= 20)heightMin = 22;
		    // The offset falls between 20 and heightMin - 1; for example, heightMin 64 gives
		    // nextInt(44) + 20, so the pieces move 20 to 63 blocks down.
		    int randomOffset = this.field_214631_d.nextInt(heightMin-20)+20;
		    this.field_75074_b.func_78886_a(0, -randomOffset, 0);
		    for(StructurePiece structurepiece : this.field_75075_a) {
		    	structurepiece.func_181138_a(0, -randomOffset, 0);
		    }
		}
	}
}
