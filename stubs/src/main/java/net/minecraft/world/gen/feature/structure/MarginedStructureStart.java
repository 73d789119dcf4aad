// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.structure.MarginedStructureStart: a start whose bounds keep a 12-block margin.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;

public abstract class MarginedStructureStart extends StructureStart {
    public MarginedStructureStart(Structure<?> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed) {
        super(structure, chunkX, chunkZ, bounds, references, seed);
    }

    @Override
    protected void func_202500_a() {
        super.func_202500_a();
        field_75074_b.field_78897_a -= 12;
        field_75074_b.field_78895_b -= 12;
        field_75074_b.field_78896_c -= 12;
        field_75074_b.field_78893_d += 12;
        field_75074_b.field_78894_e += 12;
        field_75074_b.field_78892_f += 12;
    }
}
