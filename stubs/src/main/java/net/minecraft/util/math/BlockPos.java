// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.BlockPos: an immutable block position; every method returns a new one.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i source) {
        this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
    }

    /**
     * Minecraft returns this same position when all three offsets are zero; here a new object is
     * made every time, so identity checks differ.
     */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(this.func_177958_n() + dx, this.func_177956_o() + dy, this.func_177952_p() + dz);
    }

    public BlockPos func_177971_a(Vec3i vec) {
        return this.func_177982_a(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
    }

    public BlockPos func_177984_a() {
        return this.func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return this.func_177967_a(Direction.UP, n);
    }

    public BlockPos func_177977_b() {
        return this.func_177979_c(1);
    }

    public BlockPos func_177979_c(int n) {
        return this.func_177967_a(Direction.DOWN, n);
    }

    public BlockPos func_177964_d(int n) {
        return this.func_177967_a(Direction.NORTH, n);
    }

    public BlockPos func_177968_d() {
        return this.func_177970_e(1);
    }

    public BlockPos func_177970_e(int n) {
        return this.func_177967_a(Direction.SOUTH, n);
    }

    public BlockPos func_177976_e() {
        return this.func_177985_f(1);
    }

    public BlockPos func_177985_f(int n) {
        return this.func_177967_a(Direction.WEST, n);
    }

    public BlockPos func_177974_f() {
        return this.func_177965_g(1);
    }

    public BlockPos func_177965_g(int n) {
        return this.func_177967_a(Direction.EAST, n);
    }

    public BlockPos func_177972_a(Direction facing) {
        return this.func_177967_a(facing, 1);
    }

    /**
     * Minecraft also returns this position when n is zero; this stub always builds a new one.
     */
    public BlockPos func_177967_a(Direction facing, int n) {
        return this.func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
    }

    public BlockPos func_185334_h() {
        return this;
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public BlockPos.Mutable func_181079_c(int xIn, int yIn, int zIn) {
            this.x = xIn;
            this.y = yIn;
            this.z = zIn;
            return this;
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
