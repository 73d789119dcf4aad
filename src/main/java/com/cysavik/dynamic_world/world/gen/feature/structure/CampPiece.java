/*
 * Defines the single template piece of the camp and decides its loot when the template's data
 * markers are handled. The piece is made fresh from a position and rotation or again from saved
 * data; both routes load the camp template through setupTemplate with the given or saved rotation.
 * For the two chest markers, the shared draw r lets at most one chest keep the camp loot table.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.cysavik.dynamic_world.init.LootTablesInit;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class CampPiece {
	
	/**
	 * Also serves as CampStructure.name, the key for that structure's settings lookups.
	 */
	public static final String name = "camp";
	
	public static class Piece extends TemplateStructurePiece {
		
		public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
			super(DynamicWorldFeatures.CAMP_PIECE, nbt);
			// The piece is rebuilt from saved data, with the rotation func_143011_b saved.
			setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")));
		}

		@Override
		protected void func_143011_b(CompoundNBT nbt) {
			super.func_143011_b(nbt);
			// The stored rotation name must match the key and the Rotation constant that the
			// saved-data constructor parses. r is not saved, so a piece rebuilt from saved data
			// starts undrawn.
			nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
		}

		public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos blockPos, Rotation rot,
				int offsetY) {

			super(DynamicWorldFeatures.CAMP_PIECE, 0);

			// Sets the template position, lowered by offsetY, before setupTemplate reads it.
			this.field_186178_c = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - offsetY,
					blockPos.func_177952_p());

			setupTemplate(templateMgr, rot);
		}

		private void setupTemplate(TemplateManager templateMgr, Rotation rot) {

			Template template = templateMgr.func_200220_a(DynamicWorldFeatures.CAMP_LOC);

			template.func_186259_a();

			PlacementSettings placementSettings = new PlacementSettings().func_186220_a(rot).func_186214_a(Mirror.NONE)
					.func_207665_a(BlockPos.field_177992_a).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);

			this.func_186173_a(template, this.field_186178_c, placementSettings);

		}

		/**
		 * Drawn once per camp, at its first data marker, so both chests test the same r.
		 */
		private float r = -1.0f;

		/**
		 * This runs once per data marker, and both markers share the draw r.
		 */
		@Override
		protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand,
				MutableBoundingBox sbb) {
			
			// Only one of the two chests keeps its loot; the other is removed
			if (r < 0.0f) r = rand.nextFloat();

			// The "cofre" marker block is overwritten, and the chest at pos.func_177977_b() keeps
			// loot only when r is below 0.5; e.g. r 0.3 fills this chest and removes the "cofre1"
			// one.
			if ("cofre".equals(function)) {
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				TileEntity tileEntity = worldIn.func_175625_s(pos.func_177977_b());
				// A missing or non-chest block entity at that position also goes to the removal
				// branch, so the camp can end up with no filled chest.
				if (tileEntity instanceof ChestTileEntity && r < 0.5f) {
					((ChestTileEntity) tileEntity).func_189404_a(LootTablesInit.CHEST_CAMP, rand.nextLong());
				} else {
					worldIn.func_180501_a(pos.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 3);
				}
			}

			// Mirrors the "cofre" test with r at or above 0.5, so the two conditions never both
			// hold; r 0.7 fills this chest instead.
			if ("cofre1".equals(function)) {
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
				TileEntity tileEntity = worldIn.func_175625_s(pos.func_177977_b());
				if (tileEntity instanceof ChestTileEntity && r >= 0.5f) {
					((ChestTileEntity) tileEntity).func_189404_a(LootTablesInit.CHEST_CAMP, rand.nextLong());
				} else {
					worldIn.func_180501_a(pos.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 3);
				}
			}

		}

	}

}
