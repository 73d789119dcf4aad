// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.ChunkPos: a 16x16 column of blocks.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    // asLong: one key per chunk
    public static long func_77272_a(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }
}
