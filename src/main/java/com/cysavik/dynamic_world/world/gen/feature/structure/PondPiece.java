/*
 * Places a pond from a template chosen by the caller. Piece either starts at a position shifted
 * down by offsetY or is rebuilt from a saved tag. Both paths run setupTemplate, which records the
 * template location, loads the template, and attaches the rotation, no mirror and the
 * CustomProcessors.RED_GLASS processor. func_143011_b writes the rotation and the template
 * location into the tag so that the tag constructor can rebuild the same pond.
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

public class PondPiece {

	public static final String name = "pond";

	public static class Piece extends TemplateStructurePiece {

		/**
		 * The template this piece places, saved with its rotation so a loaded piece keeps both.
		 */
		private ResourceLocation templateLoc;

		/**
		 * Rebuilds with the template and rotation that func_143011_b stored in the tag.
		 */
		public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
			super(DynamicWorldFeatures.POND_PIECE, nbt);

			// A stored Rot that is not the name of a Rotation constant makes valueOf throw.
			setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")), new ResourceLocation(nbt.func_74779_i("Template")));
		}

		@Override
		protected void func_143011_b(CompoundNBT nbt) {
			super.func_143011_b(nbt);
			nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
			// templateLoc is set only inside setupTemplate, so saving relies on a constructor
			// having already run it.
			nbt.func_74778_a("Template", this.templateLoc.toString());
		}

		public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos blockPos, Rotation rot, int offsetY) {
			super(DynamicWorldFeatures.POND_PIECE, 0);
		    // This is assigned before setupTemplate, which passes field_186178_c to func_186173_a;
		    // for example, blockPos y 70 with offsetY 2 places the template at y 68.
		    this.field_186178_c = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - offsetY, blockPos.func_177952_p());
		    
			setupTemplate(templateMgr, rot, resLoc);
		}

		private void setupTemplate(TemplateManager templateMgr, Rotation rot, ResourceLocation loc) {

			this.templateLoc = loc;
			Template template = templateMgr.func_200220_a(loc);
			template.func_186259_a();

			PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(rot).func_186214_a(Mirror.NONE).func_207665_a(BlockPos.field_177992_a)
					.func_215222_a(CustomProcessors.RED_GLASS);

			this.func_186173_a(template, this.field_186178_c, placementsettings);
		}

		/**
		 * No data-marker function is handled for ponds.
		 */
		protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
		}
	}
}
