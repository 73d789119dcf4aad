// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.structure.AbstractVillagePiece: a piece that places one jigsaw element at its position and rotation.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class AbstractVillagePiece extends StructurePiece {
    private final TemplateManager templateManager;
    protected final JigsawPiece field_214832_b;
    protected BlockPos field_214833_c;
    protected final Rotation field_214835_e;

    /**
     * groundLevelDelta is ignored here; the real class stores it and saves it.
     */
    public AbstractVillagePiece(IStructurePieceType type, TemplateManager templateManager, JigsawPiece piece, BlockPos pos, int groundLevelDelta, Rotation rotation, MutableBoundingBox bounds) {
        super(type, 0);
        this.templateManager = templateManager;
        this.field_214832_b = piece;
        this.field_214833_c = pos;
        this.field_214835_e = rotation;
        this.field_74887_e = bounds;
    }

    public AbstractVillagePiece(TemplateManager templateManager, CompoundNBT nbt, IStructurePieceType type) {
        super(type, nbt);
        this.templateManager = templateManager;
        this.field_214833_c = new BlockPos(nbt.func_74762_e("PosX"), nbt.func_74762_e("PosY"), nbt.func_74762_e("PosZ"));
        // Builds a single-template element from a "location" string; the real class decodes a
        // "pool_element" compound and also writes these keys when saving, which this stub never
        // does.
        this.field_214832_b = new SingleJigsawPiece(nbt.func_74779_i("location"));
        this.field_214835_e = nbt.func_74764_b("rotation") ? Rotation.valueOf(nbt.func_74779_i("rotation")) : Rotation.NONE;
        this.field_74887_e = field_214832_b.func_214852_a(templateManager, field_214833_c, field_214835_e);
    }

    @Override
    public boolean func_225577_a_(IWorld world, ChunkGenerator<?> generator, Random rand, MutableBoundingBox box, ChunkPos chunkPos) {
        return field_214832_b.func_225575_a_(templateManager, world, generator, field_214833_c, field_214835_e, box, rand);
    }

    @Override
    public void func_181138_a(int x, int y, int z) {
        super.func_181138_a(x, y, z);
        field_214833_c = field_214833_c.func_177982_a(x, y, z);
    }

    @Override
    public Rotation func_214809_Y_() {
        return field_214835_e;
    }

    // getJigsawPiece
    public JigsawPiece func_214826_b() {
        return field_214832_b;
    }
}
