/*
 * Builds the tower's pieces through the jigsaw system. initStructure first registers a pool named
 * dynamic_world:towers/mains with the empty pool as fallback. The pool holds two templates,
 * towers/tower and towers/tower1, each weighted 1, run through the RED_GLASS processor and placed
 * rigidly. It then starts a jigsaw build from that pool at pos, which adds the pieces it creates
 * to pieceList. Piece is the TOWER_PIECE type that the build creates and that saved chunks are
 * read back into.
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

public class TowerPiece {
    public static void initStructure(ChunkGenerator<?> chunkGenerator, TemplateManager templateManager, BlockPos pos, List<StructurePiece> pieceList, SharedSeedRandom rand) {
        
    	// Registration runs before the build on every call, so the pool exists by the time
    	// func_214889_a looks it up by name.
    	JigsawManager.field_214891_a.func_214932_a(
        	    new JigsawPattern(
        	        new ResourceLocation("dynamic_world", "towers/mains"),
        	        new ResourceLocation("empty"),
        	        ImmutableList.of(
        	        	new Pair(new CustomJigsawPiece("dynamic_world:towers/tower", Collections.singletonList(CustomProcessors.RED_GLASS)), 1),
        	        	new Pair(new CustomJigsawPiece("dynamic_world:towers/tower1", Collections.singletonList(CustomProcessors.RED_GLASS)), 1)
        	        	),
        	            JigsawPattern.PlacementBehaviour.RIGID
        	        )
        	    );

    	    // The 3 limits how many levels of jigsaw connections are followed from the start
    	    // piece. Piece::new matches the six-argument Piece constructor, and rand is the
    	    // caller's seeded random.
    	    JigsawManager.func_214889_a(new ResourceLocation("dynamic_world", "towers/mains"), 3, Piece::new, chunkGenerator, templateManager, pos, pieceList, rand);
    }
    
    public static class Piece extends AbstractVillagePiece{

		/**
		 * Used for newly generated pieces, with groundLevelDelta and the bounds supplied by the
		 * jigsaw build.
		 */
		public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
			super(DynamicWorldFeatures.TOWER_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
		}
		
		/**
		 * Rebuilds a saved piece from NBT. Both constructors pass TOWER_PIECE, so a reloaded piece
		 * keeps its type.
		 */
		public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
			super(templateManagerIn, nbt, DynamicWorldFeatures.TOWER_PIECE);
		}
		
    }
}
