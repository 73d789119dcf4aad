// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.Vec3i: an integer triple (mutable only through BlockPos.Mutable).
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    protected int x;
    protected int y;
    protected int z;

    public Vec3i(int xIn, int yIn, int zIn) {
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
    }

    public int func_177958_n() {
        return this.x;
    }

    public int func_177956_o() {
        return this.y;
    }

    public int func_177952_p() {
        return this.z;
    }

    // distanceSq(x, y, z, useCenter): the 0.5 offset applies to this position only
    public double func_218140_a(double xIn, double yIn, double zIn, boolean useCenter) {
        double offset = useCenter ? 0.5D : 0.0D;
        double dx = this.x + offset - xIn;
        double dy = this.y + offset - yIn;
        double dz = this.z + offset - zIn;
        return dx * dx + dy * dy + dz * dz;
    }

    // manhattanDistance
    public int func_218139_n(Vec3i to) {
        return Math.abs(to.x - this.x) + Math.abs(to.y - this.y) + Math.abs(to.z - this.z);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3i)) {
            return false;
        }
        Vec3i v = (Vec3i) o;
        return this.func_177958_n() == v.func_177958_n() && this.func_177956_o() == v.func_177956_o() && this.func_177952_p() == v.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (this.func_177956_o() + this.func_177952_p() * 31) * 31 + this.func_177958_n();
    }

    @Override
    public int compareTo(Vec3i o) {
        // Integer.compare gives the same order as Minecraft's subtraction of coordinates, except
        // where that subtraction would overflow and flip the sign.
        if (this.func_177956_o() != o.func_177956_o()) {
            return Integer.compare(this.func_177956_o(), o.func_177956_o());
        }
        if (this.func_177952_p() != o.func_177952_p()) {
            return Integer.compare(this.func_177952_p(), o.func_177952_p());
        }
        return Integer.compare(this.func_177958_n(), o.func_177958_n());
    }

    @Override
    public String toString() {
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
