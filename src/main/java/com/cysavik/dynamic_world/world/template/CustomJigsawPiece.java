package com.cysavik.dynamic_world.world.template;

import com.cysavik.dynamic_world.init.LootTablesInit;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;
import net.minecraft.world.gen.feature.template.StructureProcessor;
import net.minecraft.world.gen.feature.template.Template;

/**
 * A single jigsaw template whose "cofre" data markers fill the chest below them, as the template
 * pieces do. The loot table follows the template location: towers get CHEST_TOWER, wagons get
 * CHEST_WAGON, and the other pools get nothing.
 */
public class CustomJigsawPiece extends SingleJigsawPiece {

	/**
	 * Null for templates whose chests get no loot.
	 */
	private final ResourceLocation lootTable;

	public CustomJigsawPiece(String location) {
		this(location, ImmutableList.of());
	}

	public CustomJigsawPiece(String location, List<StructureProcessor> processors) {
		super(location, processors);
		this.lootTable = lootTableFor(this.field_214861_a.func_110623_a());
	}

	/**
	 * "towers/tower1" gives CHEST_TOWER and "wagons/wagon_ruined" gives CHEST_WAGON.
	 */
	private static ResourceLocation lootTableFor(String path) {
		if (path.startsWith("towers/")) {
			return LootTablesInit.CHEST_TOWER;
		}
		if (path.startsWith("wagons/")) {
			return LootTablesInit.CHEST_WAGON;
		}
		return null;
	}

	/**
	 * Runs once per data marker. info holds the marker's world position and its metadata.
	 */
	@Override
	public void func_214846_a(IWorld worldIn, Template.BlockInfo info, BlockPos pos, Rotation rotationIn, Random rand,
			MutableBoundingBox box) {
		if (lootTable != null && "cofre".equals(info.field_186244_c.func_74779_i("metadata"))) {
			// The marker becomes air and the chest directly below it gets the loot table.
			worldIn.func_180501_a(info.field_186242_a, Blocks.field_150350_a.func_176223_P(), 3);
			TileEntity tileentity = worldIn.func_175625_s(info.field_186242_a.func_177977_b());
			if (tileentity instanceof ChestTileEntity) {
				((ChestTileEntity) tileentity).func_189404_a(lootTable, rand.nextLong());
			}
		}
	}
}
