/*
 * Builds the small altar's pieces into a Start's piece list. initStructure picks plain or sand
 * template names from the biomes near the chunk and registers a jigsaw pool holding both altar
 * templates. It then has JigsawManager start from that pool at pos, making each piece through
 * Piece's first constructor. The second constructor rebuilds a saved piece from NBT.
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
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SmallAltarPiece {
	/**
	 * pos is the chunk's corner block at the height the placement check stored. Pieces are
	 * appended to structurePieces, and the random drives the jigsaw choices.
	 */
	public static void initStructure(ChunkGenerator<?> generatorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {
		String obsidianLoc = "dynamic_world:altars/obsidian_altar";
		String tridentLoc = "dynamic_world:altars/trident_altar";
		
		// If any biome within 16 blocks of the center of pos's chunk is a desert, the sand variants
		// are used.
		for(Biome biome : generatorIn.func_202090_b().func_225530_a_(pos.func_177958_n() + 8, generatorIn.func_222530_f(), pos.func_177952_p() + 8, 16)) {
			// The loop does not stop at the first desert, and names that have switched to sand
			// stay switched.
			if (biome.func_201856_r() == Biome.Category.DESERT) {
				obsidianLoc = "dynamic_world:altars/obsidian_altar_sand";
				tridentLoc = "dynamic_world:altars/trident_altar_sand";
			}
		}
		
		// The pool is registered again on every call, named after the first template picked above,
		// so a name always holds the same two templates. Each has weight 1, which gives even odds.
		JigsawManager.field_214891_a.func_214932_a(new JigsawPattern(new ResourceLocation(obsidianLoc), new ResourceLocation("empty"), ImmutableList.of(Pair.of(new CustomJigsawPiece(obsidianLoc, Collections.singletonList(CustomProcessors.RED_GLASS)), 1), Pair.of(new CustomJigsawPiece(tridentLoc, Collections.singletonList(CustomProcessors.RED_GLASS)), 1)), JigsawPattern.PlacementBehaviour.RIGID));
		// 3 is the depth limit passed to JigsawManager. The start pool is looked up by the same
		// location it was just registered under.
		JigsawManager.func_214889_a(new ResourceLocation(obsidianLoc), 3, SmallAltarPiece.Piece::new, generatorIn, templateManagerIn, pos, structurePieces, sharedSeedRandomIn);
	}


	/**
	 * Both constructors pass SMALL_ALTAR_PIECE as the piece type, so generated pieces and reloaded
	 * pieces carry the same type.
	 */
	public static class Piece extends AbstractVillagePiece {
		public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
			super(DynamicWorldFeatures.SMALL_ALTAR_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
		}

		/**
		 * Rebuilds a piece from saved NBT data.
		 */
		public Piece(TemplateManager templateManagerIn, CompoundNBT nbtIn) {
			super(templateManagerIn, nbtIn, DynamicWorldFeatures.SMALL_ALTAR_PIECE);
		}
	}
}
