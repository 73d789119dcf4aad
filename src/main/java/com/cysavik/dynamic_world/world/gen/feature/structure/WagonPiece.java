/*
 * Builds a wagon from a jigsaw pool. initStructure first registers the pool
 * "dynamic_world:wagons/mains" with two template pieces, wanderer and ruined, each with weight 1
 * and the red-glass processor. It then asks JigsawManager to assemble from that pool, so each
 * build picks one of the two with equal odds. Created pieces are WagonPiece.Piece instances
 * appended to the caller's list, and a Piece can also be rebuilt from saved NBT.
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

public class WagonPiece {

    public static void initStructure(ChunkGenerator<?> generatorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {
        // The pool is registered again on each call, before func_214889_a looks it up by the same
        // name; "empty" is its fallback pool, and placement is RIGID rather than
        // terrain-following.
        JigsawManager.field_214891_a.func_214932_a(new JigsawPattern(new ResourceLocation("dynamic_world", "wagons/mains"),
                new ResourceLocation("empty"),
                ImmutableList.of(
                        Pair.of(new CustomJigsawPiece("dynamic_world:wagons/wagon_wanderer", Collections.singletonList(CustomProcessors.RED_GLASS)), 1),
                        Pair.of(new CustomJigsawPiece("dynamic_world:wagons/wagon_ruined", Collections.singletonList(CustomProcessors.RED_GLASS)), 1)
                ),
                JigsawPattern.PlacementBehaviour.RIGID));

        // 1 is the depth limit handed to the jigsaw builder, and WagonPiece.Piece::new is the
        // factory for every piece it places.
        JigsawManager.func_214889_a(new ResourceLocation("dynamic_world", "wagons/mains"), 1, WagonPiece.Piece::new,
                generatorIn, templateManagerIn, pos, structurePieces, sharedSeedRandomIn);
    }

    public static class Piece extends AbstractVillagePiece {

        /**
         * Called by the jigsaw builder through the factory passed in initStructure.
         */
        public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
            super(DynamicWorldFeatures.WAGON_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
        }

        public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
            super(templateManagerIn, nbt, DynamicWorldFeatures.WAGON_PIECE);
        }
    }

}
