/*
 * Registers a fixed one-piece jigsaw pattern and builds the test structure from it into the
 * caller's piece list. The pattern holds only the dynamic_world:test template at weight 1, with
 * the RED_GLASS processor. The build starts from that pattern at pos and uses the shared random.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.template.CustomJigsawPiece;
import com.cysavik.dynamic_world.world.template.CustomProcessors;

import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class TestPiece {
	  public static void initStructure(ChunkGenerator<?> chunkGeneratorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {
	      // Registration runs on each call and comes before the build, which looks the pattern up
	      // by the same test/mains location, so the two locations must match.
	      JigsawManager.field_214891_a.func_214932_a(
	    		  new JigsawPattern(
	    				  new ResourceLocation("dynamic_world", "test/mains"),
	    				  new ResourceLocation("empty"),
	    				  ImmutableList.of(
	    						  Pair.of(
	    								  new CustomJigsawPiece("dynamic_world:test",
	    										  Collections.singletonList(CustomProcessors.RED_GLASS)),
	    								  1)
	    						  ),
	    				  JigsawPattern.PlacementBehaviour.RIGID));
	      
	      // Pieces are created through Piece::new and appended to structurePieces, which
	      // TestStructure.Start passes in as its field_75075_a.
	      JigsawManager.func_214889_a(new ResourceLocation("dynamic_world", "test/mains"),
	    		  			3,
	    		  			Piece::new,
	    		  			chunkGeneratorIn,
	    		  			templateManagerIn,
	    		  			pos,
	    		  			structurePieces,
	    		  			sharedSeedRandomIn);
	  }
	  
	  public static class Piece extends AbstractVillagePiece {
		     public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
		        super(DynamicWorldFeatures.TEST_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
		     }

		     /**
		      * Both constructors pass TEST_PIECE, so a piece rebuilt from NBT gets the same piece
		      * type as one made during the build.
		      */
		     public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
		        super(templateManagerIn, nbt, DynamicWorldFeatures.TEST_PIECE);
		     }
		  }
}
