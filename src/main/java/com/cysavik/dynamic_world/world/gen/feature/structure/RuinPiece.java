/*
 * Builds a ruin at a given position. It registers a jigsaw pattern of five small ruin templates,
 * each with weight 1 and the RED_GLASS processor, then runs jigsaw placement from that pattern
 * into the caller's piece list. Registration comes first because placement finds the start pool by
 * its name, dynamic_world:ruins/mains. Piece is the type each placed piece is built as, and it can
 * also be rebuilt from saved NBT.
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

public class RuinPiece {
    /**
     * sharedSeedRandomIn drives the draw of the start template. With five equal weights, each ruin
     * has a 1 in 5 chance.
     */
    public static void initStructure(ChunkGenerator<?> generatorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {

        // Every call registers the same name with the same contents. RIGID keeps each template's
        // blocks as laid out instead of fitting them to the terrain.
        JigsawManager.field_214891_a.func_214932_a(
                new JigsawPattern(
                        new ResourceLocation("dynamic_world", "ruins/mains"),
                        new ResourceLocation("empty"), ImmutableList.of(
                        Pair.of(new CustomJigsawPiece("dynamic_world:ruins/small_ruin_1", Collections.singletonList(CustomProcessors.RED_GLASS)), 1),
                        Pair.of(new CustomJigsawPiece("dynamic_world:ruins/small_ruin_2", Collections.singletonList(CustomProcessors.RED_GLASS)), 1),
                        Pair.of(new CustomJigsawPiece("dynamic_world:ruins/small_ruin_3", Collections.singletonList(CustomProcessors.RED_GLASS)), 1),
                        Pair.of(new CustomJigsawPiece("dynamic_world:ruins/small_ruin_4", Collections.singletonList(CustomProcessors.RED_GLASS)), 1),
                        Pair.of(new CustomJigsawPiece("dynamic_world:ruins/small_ruin_5", Collections.singletonList(CustomProcessors.RED_GLASS)), 1)),
                        JigsawPattern.PlacementBehaviour.RIGID));

        // Depth 3 limits the jigsaw steps taken from the start piece. Piece::new builds every
        // placed piece, which gives each one the ruin piece type.
        JigsawManager.func_214889_a(
                new ResourceLocation("dynamic_world", "ruins/mains"),
                3,
                Piece::new,
                generatorIn,
                templateManagerIn,
                pos,
                structurePieces,
                sharedSeedRandomIn);
    }

    /**
     * Both constructors pass RUIN_PIECE, so saved ruin pieces load back as the same type.
     */
    public static class Piece extends AbstractVillagePiece {
        /**
         * Called through Piece::new during placement, with the rotation and bounds that placement
         * chose.
         */
        public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
            super(DynamicWorldFeatures.RUIN_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
        }

        /**
         * Rebuilds a ruin piece from its saved NBT when the structure is loaded.
         */
        public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
            super(templateManagerIn, nbt, DynamicWorldFeatures.RUIN_PIECE);
        }

    }
}
