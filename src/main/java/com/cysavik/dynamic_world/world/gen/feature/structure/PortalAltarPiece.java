/*
 * Builds the portal altar's pieces at a given position. A template name is chosen from the biomes
 * around pos, a one-entry jigsaw pattern under that name is put in the jigsaw registry, and jigsaw
 * placement is then run from that name, adding the pieces it builds to the caller's list.
 * Registration has to come before placement, because placement finds its start pool by name. Piece
 * is the type each placed piece is built as, and it can also be rebuilt from saved NBT.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.template.CustomJigsawPiece;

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

public class PortalAltarPiece {
    /**
     * pos is the placement origin. Its x and z also set the centre of the biome check.
     * structurePieces receives the pieces that placement builds.
     */
    public static void initStructure(ChunkGenerator<?> generatorIn, TemplateManager templateManagerIn, BlockPos pos, List<StructurePiece> structurePieces, SharedSeedRandom sharedSeedRandomIn) {

        // The default template, kept when no desert biome turns up in the sampled area.
        String loc = "dynamic_world:altars/portal_altar";

        // Any desert biome within 16 blocks of the centre of pos's chunk selects the sand template,
        // and later biomes never switch it back.
        for (Biome biome : generatorIn.func_202090_b().func_225530_a_(pos.func_177958_n() + 8, generatorIn.func_222530_f(), pos.func_177952_p() + 8, 16)) {
            // Only the biome category is compared, so any desert variant selects the sand
            // template.
            if (biome.func_201856_r() == Biome.Category.DESERT) {
                loc = "dynamic_world:altars/portal_altar_sand";
            }
        }

        // The pattern is registered again on every call, named after the template just chosen, so
        // a name always holds the same template, and the placement below starts from that name.
        JigsawManager.field_214891_a.func_214932_a(
                new JigsawPattern(
                        new ResourceLocation(loc),
                        new ResourceLocation("empty"), ImmutableList.of(
                        Pair.of(new CustomJigsawPiece(loc), 1)),
                        JigsawPattern.PlacementBehaviour.RIGID));

        // The 3 is the jigsaw depth limit for placement. Piece::new is the factory for every
        // placed piece, so each one carries the portal altar piece type.
        JigsawManager.func_214889_a(
                new ResourceLocation(loc),
                3,
                Piece::new,
                generatorIn,
                templateManagerIn,
                pos,
                structurePieces,
                sharedSeedRandomIn);
    }

    /**
     * Both constructors pass PORTAL_ALTAR_PIECE, so a saved piece loads back as the same type it
     * was created with.
     */
    public static class Piece extends AbstractVillagePiece {
        /**
         * Called through Piece::new during jigsaw placement. The ground level delta, rotation and
         * bounds all come from that placement.
         */
        public Piece(TemplateManager templateManagerIn, JigsawPiece jigsawPieceIn, BlockPos posIn, int groundLevelDelta, Rotation rotationIn, MutableBoundingBox boundsIn) {
            super(DynamicWorldFeatures.PORTAL_ALTAR_PIECE, templateManagerIn, jigsawPieceIn, posIn, groundLevelDelta, rotationIn, boundsIn);
        }

        /**
         * Rebuilds a piece from its saved NBT when a stored structure is loaded again.
         */
        public Piece(TemplateManager templateManagerIn, CompoundNBT nbt) {
            super(templateManagerIn, nbt, DynamicWorldFeatures.PORTAL_ALTAR_PIECE);
        }

    }
}
