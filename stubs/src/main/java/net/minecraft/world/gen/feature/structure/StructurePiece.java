// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.structure.StructurePiece: a typed part of a structure start with its bounding box.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;

public abstract class StructurePiece {
    protected final IStructurePieceType field_204763_l;
    protected MutableBoundingBox field_74887_e = new MutableBoundingBox(0, 0, 0, 0, 0, 0);

    protected StructurePiece(IStructurePieceType type, int componentType) {
        this.field_204763_l = type;
    }

    public StructurePiece(IStructurePieceType type, CompoundNBT nbt) {
        this.field_204763_l = type;
    }

    // write: the save tag of the piece, which func_143011_b fills
    public final CompoundNBT func_143010_b() {
        CompoundNBT nbt = new CompoundNBT();
        func_143011_b(nbt);
        return nbt;
    }

    // readAdditional: despite its MCP name, writes the piece's own data into its save tag
    protected void func_143011_b(CompoundNBT nbt) {
    }

    // create: places the part of the piece inside box
    public abstract boolean func_225577_a_(IWorld world, ChunkGenerator<?> generator, Random rand, MutableBoundingBox box, ChunkPos chunkPos);

    // getBoundingBox
    public MutableBoundingBox func_74874_b() {
        return field_74887_e;
    }

    // getStructurePieceType
    public IStructurePieceType func_214807_k() {
        return field_204763_l;
    }

    // offset
    public void func_181138_a(int x, int y, int z) {
        field_74887_e.func_78886_a(x, y, z);
    }

    // getRotation
    @Nullable
    public Rotation func_214809_Y_() {
        return null;
    }
}
