/*
 * Places the watch tower template as one structure piece and fills its chest. A fresh piece
 * anchors at the given position lowered by offsetY, while a loaded piece takes its anchor from
 * saved data and its rotation from the "Rot" string. Both then build their placement in
 * setupTemplate from DynamicWorldFeatures.WATCH_TOWER_LOC with the red-glass processor. When the
 * template's data markers are processed, func_186175_a turns a "cofre" marker into air and gives
 * the chest under it a loot table.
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

public class WatchTowerPiece {
    public static final String name = "watch_tower";

    public static class Piece extends TemplateStructurePiece {

        /**
         * Rebuilds a saved tower piece, using the rotation that func_143011_b saved.
         */
        public Piece(TemplateManager templateMgr, CompoundNBT nbt) {
            super(DynamicWorldFeatures.WATCH_TOWER_PIECE, nbt);
            // valueOf throws IllegalArgumentException unless the saved text is an exact Rotation
            // name, as func_143011_b writes it.
            this.setupTemplate(templateMgr, Rotation.valueOf(nbt.func_74779_i("Rot")));
        }

        @Override
        protected void func_143011_b(CompoundNBT nbt) {
            super.func_143011_b(nbt);
            nbt.func_74778_a("Rot", this.field_186177_b.func_186215_c().name());
        }

        public Piece(TemplateManager templateMgr, ResourceLocation resLoc, BlockPos blockPos, Rotation rot, int offsetY) {
            super(DynamicWorldFeatures.WATCH_TOWER_PIECE, 0);
            // For blockPos (0, 70, 0) and offsetY 2 the anchor becomes (0, 68, 0); X and Z are
            // kept.
            this.field_186178_c = new BlockPos(blockPos.func_177958_n(), blockPos.func_177956_o() - offsetY, blockPos.func_177952_p());
            this.setupTemplate(templateMgr, rot);
        }

        private void setupTemplate(TemplateManager templateMgr, Rotation rot) {
            Template template = templateMgr.func_200220_a(DynamicWorldFeatures.WATCH_TOWER_LOC);
            template.func_186259_a();
            // Rotates by rot with no mirror about BlockPos.field_177992_a, and runs
            // CustomProcessors.RED_GLASS on the placed blocks.
            PlacementSettings placementsettings = (new PlacementSettings()).func_186220_a(rot).func_186214_a(Mirror.NONE).func_207665_a(BlockPos.field_177992_a).func_215222_a(CustomProcessors.RED_GLASS);
            this.func_186173_a(template, this.field_186178_c, placementsettings);
        }

        protected void func_186175_a(String function, BlockPos pos, IWorld worldIn, Random rand, MutableBoundingBox sbb) {
            // Data marker above the chest: clear it and fill the chest below with loot
            if ("cofre".equals(function)) {
                // Flag 3 both notifies neighbours and sends the change to clients.
                worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                TileEntity tileentity = worldIn.func_175625_s(pos.func_177977_b());
                // A missing tile entity or any non-chest one fails this check, and the marker is
                // still cleared.
                if (tileentity instanceof ChestTileEntity) {
                    ((ChestTileEntity)tileentity).func_189404_a(LootTablesInit.CHEST_WATCH_TOWER, rand.nextLong());
                }
            }
        }
    }

}
