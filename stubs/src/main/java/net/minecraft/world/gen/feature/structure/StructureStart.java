// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.structure.StructureStart: the pieces of one structure begun in a chunk.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class StructureStart {
    protected final List<StructurePiece> field_75075_a = new ArrayList<>();
    protected MutableBoundingBox field_75074_b;
    protected final SharedSeedRandom field_214631_d = new SharedSeedRandom();
    private final Structure<?> structure;

    public StructureStart(Structure<?> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed) {
        this.structure = structure;
        this.field_75074_b = bounds;
        field_214631_d.func_202425_c(seed, chunkX, chunkZ);
    }

    // init: fills the pieces
    public abstract void func_214625_a(ChunkGenerator<?> generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome);

    // recalculateStructureSize: bounds := union of the piece boxes
    protected void func_202500_a() {
        field_75074_b = MutableBoundingBox.func_78887_a();
        for (StructurePiece piece : field_75075_a) {
            field_75074_b.func_78888_b(piece.func_74874_b());
        }
    }

    // generateStructure: places the pieces that reach into box
    public void func_75070_a(IWorld world, ChunkGenerator<?> generator, Random rand, MutableBoundingBox box, ChunkPos chunkPos) {
        for (StructurePiece piece : field_75075_a) {
            if (piece.func_74874_b().func_78884_a(box)) {
                // The piece's boolean result is dropped; the real method removes each piece whose
                // create returns false and then recalculates the start's bounds.
                piece.func_225577_a_(world, generator, rand, box, chunkPos);
            }
        }
    }

    // getBoundingBox
    public MutableBoundingBox func_75071_a() {
        return field_75074_b;
    }

    // getComponents
    public List<StructurePiece> func_186161_c() {
        return field_75075_a;
    }

    // getStructure
    public Structure<?> func_214627_k() {
        return structure;
    }
}
