// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.Vec3d: an immutable double triple.
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
    }
}
