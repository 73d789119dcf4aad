/*
 * Picks one totem statue template from the biomes around a position, registers a one-piece jigsaw
 * pattern for it, and builds it into the caller's piece list. The template location starts as the
 * stonebrick statue. Each sampled biome whose category, or forest variant, has its own statue
 * overwrites it. The same location string names both the pattern and its only template, so the
 * build uses exactly the statue chosen.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.template.CustomJigsawPiece;

import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * Builds one totem statue whose material follows the biomes near the start's position.
 */
public class TotemPiece {
	  public static void initStructure(ChunkGenerator<?> generatorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {
		  // Kept when no sampled biome matches any of the checks below.
		  String loc = "dynamic_world:totems/totem_statue_stonebrick";
		  // Sampling is 8 blocks past pos's chunk corner with radius 16.
		  Iterator<Biome> iter = generatorIn.func_202090_b().func_225530_a_(pos.func_177958_n()+8, generatorIn.func_222530_f(), pos.func_177952_p()+8, 16).iterator();
	      // There is no break, so every sampled biome is checked and the matching biome the
	      // iterator yields last decides. For example, a sample giving a desert and then a taiga
	      // biome ends on spruce, the reverse order ends on sand, and no match keeps stonebrick.
	      while(iter.hasNext()) {
	          Biome biome = iter.next();
	          // A biome has one category, so at most one of these category checks sets loc for it.
	          if(biome.func_201856_r() == Biome.Category.SAVANNA){
	        	  loc = "dynamic_world:totems/totem_statue_acacia";
	          }
	          if(biome.func_201856_r() == Biome.Category.ICY){
	        	  loc = "dynamic_world:totems/totem_statue_ice";
	          }
	          if(biome.func_201856_r() == Biome.Category.DESERT){
	        	  loc = "dynamic_world:totems/totem_statue_sand";
	          }
	          if(biome.func_201856_r() == Biome.Category.MESA){
	        	  loc = "dynamic_world:totems/totem_statue_redsand";
	          }
	          // Forest biomes count only when their rain type is RAIN. The four Biomes constants
	          // listed first pick birch, the next two pick dark oak, and any other such forest
	          // picks oak.
	          if(biome.func_201856_r() == Biome.Category.FOREST && biome.func_201851_b() == Biome.RainType.RAIN) {
	        	  if(biome == Biomes.field_150583_P || biome == Biomes.field_185448_Z || biome == Biomes.field_150582_Q || biome == Biomes.field_185429_aa) {
	        		  loc = "dynamic_world:totems/totem_statue_birch";
	        	  } else if(biome == Biomes.field_150585_R || biome == Biomes.field_185430_ab) {
	        		  loc = "dynamic_world:totems/totem_statue_darkoak";
	        	  } else {
	        		  loc = "dynamic_world:totems/totem_statue_oak";
	        	  }
	          }
	          if(biome.func_201856_r() == Biome.Category.JUNGLE){
	        	  loc = "dynamic_world:totems/totem_statue_jungle";
	          }
	          if(biome.func_201856_r() == Biome.Category.TAIGA){
	        	  loc = "dynamic_world:totems/totem_statue_spruce";
	          }
	      }
	      // Registered on every call, with the statue chosen above, under that statue's location,
	      // which the build below looks up. Both locations must stay equal.
	      JigsawManager.field_214891_a.func_214932_a(
	    		  new JigsawPattern(
	    				  new ResourceLocation(loc),
	    				  new ResourceLocation("empty"),
	    				  ImmutableList.of(
	    						  Pair.of(
	    								  new CustomJigsawPiece(loc),
	    								  1)
	    						  ),
	    				  JigsawPattern.PlacementBehaviour.RIGID));
	      
	      // The build starts from the pattern just registered, and the CustomJigsawPiece in it
	      // carries no processor list, unlike TestPiece's; Piece::new makes each piece, which goes
	      // into structurePieces.
	      JigsawManager.func_214889_a(new ResourceLocation(loc),
	    		  			3,
	    		  			Piece::new,
	    		  			generatorIn,
	    		  			templateManagerIn,
	    		  			pos,
	    		  			structurePieces,
	    		  			sharedSeedRandomIn);
	  }
	  
	  /**
	   * Built the same way as TestPiece.Piece but tagged with TOTEM_PIECE in both constructors, so
	   * a totem piece rebuilt from NBT keeps its type.
	   */
	  public static class Piece extends AbstractVillagePiece {
		     public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
		        super(DynamicWorldFeatures.TOTEM_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
		     }

		     public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
		        super(templateManagerIn, nbt, DynamicWorldFeatures.TOTEM_PIECE);
		     }
		  }
}
