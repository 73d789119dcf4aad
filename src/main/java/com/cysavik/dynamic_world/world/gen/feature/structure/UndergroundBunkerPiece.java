/*
 * Places the bunker as one template piece and handles its data markers. The creation constructor
 * sets the position, lowered by offsetY, while the NBT constructor lets the superclass restore it;
 * both then call setupTemplate with a rotation. func_143011_b saves that rotation under the Rot
 * key by name, and the NBT constructor parses it back, so the piece survives chunk save and
 * reload. During placement func_186175_a reacts to markers named cofre and entrada.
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

public class UndergroundBunkerPiece {

	public static final String name = "underground_bunker";

    public UndergroundBunkerPiece() { }

    public static class Piece extends TemplateStructurePiece {

        public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
            super(DynamicWorldFeatures.UNDERGROUND_BUNKER_PIECE, nbt);
            // Rotation.valueOf needs the exact constant name written by func_143011_b, and any
            // other string makes it throw.
            this.setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")));
        }

        @Override
        protected void func_143011_b(CompoundNBT nbt) {
            super.func_143011_b(nbt);
            // Saves the rotation held in the placement settings field_186177_b as its enum name,
            // the form the NBT constructor parses.
            nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
        }

        /**
         * offsetY lowers the template by that many blocks. Start passes 0, so the piece sits
         * exactly at pos.
         */
        public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos pos, Rotation rot, int offsetY) {
            super(DynamicWorldFeatures.UNDERGROUND_BUNKER_PIECE, 0);
            
            
            // Example: a pos at y 30 with offsetY 2 puts the template origin at y 28. The position
            // must be set before setupTemplate, which passes field_186178_c on.
            this.field_186178_c = new BlockPos(pos.func_177958_n(), pos.func_177956_o() - offsetY, pos.func_177952_p());
            this.setupTemplate(templateMgr, rot);
        }

        private void setupTemplate(TemplateManager templateMgr, Rotation rot) {
        	
            Template template = templateMgr.func_200220_a(DynamicWorldFeatures.UNDERGROUND_BUNKER_LOC);
            // No mirroring, rotation about the pivot BlockPos.field_177992_a, and RED_GLASS added
            // as a processor.
            PlacementSettings placementsettings = (new PlacementSettings())
            		.func_186220_a(rot)
            		.func_186214_a(Mirror.NONE)
            		.func_207665_a(BlockPos.field_177992_a)
            		.func_215222_a(CustomProcessors.RED_GLASS);
            // Binds template, position and settings to this piece; the piece's placement and
            // bounding box follow from them.
            this.func_186173_a(template, this.field_186178_c, placementsettings);
        }

        @Override
        protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox boundingBox) {
        	
            // For the cofre marker, the marker block is replaced with the default state of
            // Blocks.field_150350_a using flag 3, which updates neighbours and notifies clients.
            // The tile entity at pos.func_177977_b() then gets the loot table.
            if ("cofre".equals(function)) {
            	
                worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                TileEntity te = worldIn.func_175625_s(pos.func_177977_b());
                
                // instanceof is false for null, so a cofre marker without a chest at that spot is
                // simply skipped.
                if (te instanceof ChestTileEntity) {
                	
                    ((ChestTileEntity)te).func_189404_a(LootTablesInit.CHEST_UNDERGROUND_BUNKER, rand.nextLong());
                }
        	}

            if ("entrada".equals(function)) {

            	for(int i = pos.func_177956_o(); i>10; i--) {
            	}
        	}

        }
    }
}
