// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.structure.TemplateStructurePiece: a piece that places one template and hands its data markers to the subclass.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected Template field_186176_a;
    protected PlacementSettings field_186177_b;
    protected BlockPos field_186178_c;

    public TemplateStructurePiece(IStructurePieceType type, int componentType) {
        super(type, componentType);
    }

    public TemplateStructurePiece(IStructurePieceType type, CompoundNBT nbt) {
        super(type, nbt);
        this.field_186178_c = new BlockPos(nbt.func_74762_e("TPX"), nbt.func_74762_e("TPY"), nbt.func_74762_e("TPZ"));
    }

    // setup
    protected void func_186173_a(Template template, BlockPos pos, PlacementSettings settings) {
        this.field_186176_a = template;
        this.field_186178_c = pos;
        this.field_186177_b = settings;
        this.field_74887_e = template.func_215388_b(settings, pos);
    }

    @Override
    protected void func_143011_b(CompoundNBT nbt) {
        nbt.func_74768_a("TPX", field_186178_c.func_177958_n());
        nbt.func_74768_a("TPY", field_186178_c.func_177956_o());
        nbt.func_74768_a("TPZ", field_186178_c.func_177952_p());
    }

    // handleDataMarker: once per DATA structure block, with its metadata and world position
    protected abstract void func_186175_a(String function, BlockPos pos, IWorld world, Random rand, MutableBoundingBox sbb);

    @Override
    public boolean func_225577_a_(IWorld world, ChunkGenerator<?> generator, Random rand, MutableBoundingBox box, ChunkPos chunkPos) {
        field_186177_b.func_186223_a(box);
        if (field_186176_a.func_189962_a(world, field_186178_c, field_186177_b, 2)) {
            // Only DATA structure blocks are handed on; the real method also replaces each jigsaw
            // block with its final_state.
            for (Template.BlockInfo info : field_186176_a.dataMarkers(field_186178_c, field_186177_b)) {
                func_186175_a(info.field_186244_c.func_74779_i("metadata"), info.field_186242_a, world, rand, box);
            }
        }
        return true;
    }

    @Override
    public void func_181138_a(int x, int y, int z) {
        super.func_181138_a(x, y, z);
        field_186178_c = field_186178_c.func_177982_a(x, y, z);
    }

    @Override
    public Rotation func_214809_Y_() {
        return field_186177_b.func_186215_c();
    }
}
