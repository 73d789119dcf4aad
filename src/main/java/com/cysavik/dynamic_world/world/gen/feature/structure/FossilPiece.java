/*
 * Builds a fossil as a jigsaw structure: initStructure hands JigsawManager.field_214891_a a
 * pattern named dynamic_world:fossils/pieces that holds seven fossil templates, then asks
 * JigsawManager.func_214889_a to assemble from that same name. FossilPiece.Piece::new turns each
 * chosen JigsawPiece into a structure piece, and those pieces are appended to the caller's
 * structurePieces list. FossilStructure.Start then moves that list as a whole. Piece has one
 * constructor for fresh placement and one for rebuilding from a saved tag, and both tag the piece
 * with DynamicWorldFeatures.FOSSIL_PIECE.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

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
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class FossilPiece {

	public static void initStructure(ChunkGenerator<?> chunkGeneratorIn, TemplateManager templateManagerIn,
			BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {

		// A new pattern object is built on every call, and its location must stay the same as the
		// one passed to func_214889_a below. Each of the seven templates has weight 1, so none is
		// favoured over another.
		JigsawManager.field_214891_a.func_214932_a(
				new JigsawPattern(
						new ResourceLocation("dynamic_world", "fossils/pieces"), new ResourceLocation("empty"), ImmutableList.of(
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/dragon_head_fossil"), 1), 
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/dragon_wing_fossil"), 1), 
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/fin_fossil"), 1), 
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/spine_fossil"), 1), 
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/spine_fossil_2"), 1),
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/tail_fossil"), 1),
								Pair.of(new SingleJigsawPiece("dynamic_world:fossils/tortoise_fossil"), 1)),
						JigsawPattern.PlacementBehaviour.RIGID));

		// Start passes its own field_214631_d as the random here and draws offsetY from it
		// afterwards, so any change in how many values this call draws also changes the burial
		// depth chosen later.
		JigsawManager.func_214889_a(
				new ResourceLocation("dynamic_world", "fossils/pieces"), 5, FossilPiece.Piece::new, chunkGeneratorIn,
				templateManagerIn, pos, structurePieces, sharedSeedRandomIn);
	}

	public static class Piece extends AbstractVillagePiece {

		/**
		 * This signature is the one FossilPiece.Piece::new supplies to func_214889_a: template
		 * manager, chosen jigsaw piece, position, ground-level delta, rotation and bounds.
		 */
		public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta,
				Rotation rotationIn, MutableBoundingBox boundsIn) {
			super(DynamicWorldFeatures.FOSSIL_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn,
					boundsIn);
		}

		/**
		 * Rebuilds a saved piece; all of its state comes from the tag through the superclass
		 * constructor.
		 */
		public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
			super(templateManagerIn, nbt, DynamicWorldFeatures.FOSSIL_PIECE);
		}
	}
}
