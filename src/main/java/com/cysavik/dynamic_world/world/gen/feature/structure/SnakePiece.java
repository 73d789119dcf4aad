/*
 * Assembles a snake from jigsaw pieces. initStructure registers a heads pool and a bodies pool. It
 * then starts JigsawManager from the heads pool at pos with a depth limit of 3, appending pieces
 * built by Piece to the given list. Piece carries the SNAKE_PIECE type for both new and reloaded
 * pieces.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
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
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SnakePiece {
	/**
	 * Both pools are registered again on every call before assembly starts, so the start pool
	 * always exists when it is looked up.
	 */
	public static void initStructure(ChunkGenerator<?> chunkGeneratorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {

		// The heads pool holds a single template with weight 1, so every snake starts at the head.
		// Both pools fall back to "empty" and use RIGID placement, which keeps templates at their
		// own heights instead of following the terrain.
		JigsawManager.field_214891_a.func_214932_a(new JigsawPattern(new ResourceLocation("dynamic_world", "snake/heads"), new ResourceLocation("empty"), ImmutableList.of(Pair.of(new SingleJigsawPiece("dynamic_world:snake/snake_head",  Collections.singletonList(CustomProcessors.RED_GLASS)), 1)), JigsawPattern.PlacementBehaviour.RIGID));
		// Weights of 1, 2 and 1 mean a pick from this pool is a tail half the time and a body or a
		// neck a quarter of the time each.
		JigsawManager.field_214891_a.func_214932_a(new JigsawPattern(new ResourceLocation("dynamic_world", "snake/bodies"), new ResourceLocation("empty"), ImmutableList.of(Pair.of(new SingleJigsawPiece("dynamic_world:snake/snake_body",  Collections.singletonList(CustomProcessors.RED_GLASS)), 1), Pair.of(new SingleJigsawPiece("dynamic_world:snake/snake_tail",  Collections.singletonList(CustomProcessors.RED_GLASS)), 2), Pair.of(new SingleJigsawPiece("dynamic_world:snake/snake_neck",  Collections.singletonList(CustomProcessors.RED_GLASS)), 1)), JigsawPattern.PlacementBehaviour.RIGID));
		JigsawManager.func_214889_a(new ResourceLocation("dynamic_world", "snake/heads"), 3, SnakePiece.Piece::new, chunkGeneratorIn, templateManagerIn, pos, structurePieces, sharedSeedRandomIn);
	}


	public static class Piece extends AbstractVillagePiece {
		public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
			super(DynamicWorldFeatures.SNAKE_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
		}

		public Piece(TemplateManager templateManagerIn, CompoundNBT nbtIn) {
			super(templateManagerIn, nbtIn, DynamicWorldFeatures.SNAKE_PIECE);
		}
	}
}
