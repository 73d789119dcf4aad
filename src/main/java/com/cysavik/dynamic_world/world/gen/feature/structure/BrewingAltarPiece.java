/*
 * Defines the single template piece of the brewing altar, built either fresh from a position and
 * rotation or again from saved data. Both paths end in setupTemplate, which loads the
 * altars/brewing_altar template and binds it with the rotation, no mirroring and the red-glass
 * processor.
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

public class BrewingAltarPiece {
	
	/**
	 * Also serves as BrewingAltarStructure.name, the key for that structure's settings lookups,
	 * and as the last part of the template path.
	 */
	public static final String name = "brewing_altar";
	
	public static class Piece extends TemplateStructurePiece{
		
		/**
		 * The piece is rebuilt from saved data, with the rotation func_143011_b saved.
		 */
		public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
	         super(DynamicWorldFeatures.BREWING_ALTAR_PIECE, nbt);
	         setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")));
		}

		@Override
		protected void func_143011_b(CompoundNBT nbt) {
			super.func_143011_b(nbt);
			// Must use the key the saved-data constructor reads, and a Rotation constant name so
			// that Rotation.valueOf can parse it back.
			nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
		}

		public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos blockPos, Rotation rot, int offsetY) {
			super(DynamicWorldFeatures.BREWING_ALTAR_PIECE, 0);

			// The template position is lowered by offsetY and must be set before setupTemplate,
			// which reads field_186178_c; e.g. y 60 with offsetY 2 gives 58.
			this.field_186178_c = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - offsetY, blockPos.func_177952_p());
		
			setupTemplate(templateMgr, rot);
					
		}
		
		private void setupTemplate(TemplateManager templateMgr, Rotation rot) {
			Template template = templateMgr.func_200220_a(new ResourceLocation("dynamic_world", "altars/" + name));
			
			template.func_186259_a();

			PlacementSettings placementSettings = new PlacementSettings().func_186220_a(rot).func_186214_a(Mirror.NONE)
					.func_207665_a(BlockPos.field_177992_a).func_215222_a(CustomProcessors.RED_GLASS);

			this.func_186173_a(template, this.field_186178_c, placementSettings);
		}

		/**
		 * Data markers in the altar template trigger no extra action.
		 */
		@Override
		protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
		}
		
	}
}
