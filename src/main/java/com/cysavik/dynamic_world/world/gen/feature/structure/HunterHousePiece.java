/*
 * Places the hunter house template and fills its chests. Piece either starts at a given position
 * shifted down by offsetY or is rebuilt from a saved tag. Both routes end in setupTemplate, which
 * loads DynamicWorldFeatures.HUNTER_HOUSE_LOC with the given rotation and the
 * CustomProcessors.RED_GLASS processor. func_143011_b saves the rotation under "Rot" so the tag
 * constructor can restore it, and func_186175_a handles the template's "cofre" and "cofre1"
 * markers.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.cysavik.dynamic_world.init.LootTablesInit;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.template.CustomProcessors;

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
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class HunterHousePiece {

	public static final String name = "hunter_house";

	public static class Piece extends TemplateStructurePiece {

		/**
		 * Rotation is read from the saved tag, where func_143011_b put it.
		 */
		public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
			super(DynamicWorldFeatures.HUNTER_HOUSE_PIECE, nbt);

			// Rotation.valueOf throws if the stored string is not the exact name of a Rotation
			// constant, so the key and format here must match what func_143011_b writes.
			setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")));
		}

		@Override
		protected void func_143011_b(CompoundNBT nbt) {
			super.func_143011_b(nbt);
			// The rotation is written into the same tag after the superclass has saved its own
			// data.
			nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
		}

		public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos blockPos, Rotation rot,
				int offsetY) {
			super(DynamicWorldFeatures.HUNTER_HOUSE_PIECE, 0);
			// The position must be set before setupTemplate, because that method passes
			// field_186178_c on. With offsetY 0, as HunterHouseStructure uses, the y value stays
			// as given.
			this.field_186178_c = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - offsetY,
					blockPos.func_177952_p());

			setupTemplate(templateMgr, rot);
		}

		private void setupTemplate(TemplateManager templateMgr, Rotation rot) {

			// The template is always HUNTER_HOUSE_LOC, whatever ResourceLocation the constructor
			// received.
			Template template = templateMgr.func_200220_a(DynamicWorldFeatures.HUNTER_HOUSE_LOC);

			PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(rot)
					.func_186214_a(Mirror.NONE).func_207665_a(BlockPos.field_177992_a)
					.func_215222_a(CustomProcessors.RED_GLASS);

			this.func_186173_a(template, this.field_186178_c, placementsettings);
		}

		protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand,
				MutableBoundingBox sbb) {
			// The marker block at pos is replaced with the default state of Blocks.field_150350_a
			// using flag 3. The tile entity at pos.func_177977_b() then gets CHEST_HUNTER_HOUSE as
			// its loot table, but only if it is a ChestTileEntity, seeded from rand so each chest
			// gets its own seed.
			if ("cofre".equals(function)) {
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

				TileEntity tileentity = worldIn.func_175625_s(pos.func_177977_b());
				if (tileentity instanceof ChestTileEntity) {
					((ChestTileEntity) tileentity).func_189404_a(LootTablesInit.CHEST_HUNTER_HOUSE, rand.nextLong());
				}
			}
			// Handled exactly like "cofre", so the template can mark a chest with either name.
			if ("cofre1".equals(function)) {
				worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

				TileEntity tileentity = worldIn.func_175625_s(pos.func_177977_b());
				if (tileentity instanceof ChestTileEntity) {
					((ChestTileEntity) tileentity).func_189404_a(LootTablesInit.CHEST_HUNTER_HOUSE, rand.nextLong());
				}
			}
		}
	}
}
