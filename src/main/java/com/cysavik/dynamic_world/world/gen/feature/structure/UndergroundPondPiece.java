/*
 * Places the underground pond template as one structure piece at a chosen anchor and rotation,
 * with the CustomProcessors.RED_GLASS processor applied. A fresh piece lowers the given position
 * by offsetY, while a loaded piece takes its anchor from saved data and its rotation from the
 * "Rot" string. Both then go through setupTemplate, which always loads
 * DynamicWorldFeatures.UNDERGROUND_POND_LOC. Saving and loading must agree on the "Rot" key.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.template.CustomProcessors;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class UndergroundPondPiece {
    public static final String name = "underground_pond";

    public static class Piece extends TemplateStructurePiece {

        /**
         * Rebuilds a saved pond piece. Its template is set up with the rotation that
         * func_143011_b saved.
         */
        public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
            super(DynamicWorldFeatures.UNDERGROUND_POND_PIECE, nbt);
            // Rotation.valueOf throws IllegalArgumentException unless the saved text is an exact
            // Rotation constant name, as func_143011_b writes it.
            this.setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")));
        }

        @Override
        protected void func_143011_b(CompoundNBT nbt) {
            super.func_143011_b(nbt);
            // Stores the rotation from the placement settings by enum name, which the NBT
            // constructor parses back.
            nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
        }

        public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos blockPos, Rotation rot, int offsetY) {
            super(DynamicWorldFeatures.UNDERGROUND_POND_PIECE, 0);
            // Only Y moves: for blockPos (16, 40, 32) and offsetY 3 the anchor is (16, 37, 32);
            // the pond structure passes 0, so the anchor stays put.
            this.field_186178_c = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - offsetY, blockPos.func_177952_p());
            this.setupTemplate(templateMgr, rot);
        }

        private void setupTemplate(TemplateManager templateMgr, Rotation rot) {
            Template template = templateMgr.func_200220_a(DynamicWorldFeatures.UNDERGROUND_POND_LOC);
            PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(rot).func_186214_a(Mirror.NONE).func_207665_a(BlockPos.field_177992_a).func_215222_a(CustomProcessors.RED_GLASS);
            this.func_186173_a(template, this.field_186178_c, placementsettings);
        }

        /**
         * Empty, so data marker blocks in the pond template get no extra handling here.
         */
        protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) { }
    }

}
