// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.MutableBoundingBox: an inclusive integer box.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public MutableBoundingBox() {
    }

    public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.field_78897_a = minX;
        this.field_78895_b = minY;
        this.field_78896_c = minZ;
        this.field_78893_d = maxX;
        this.field_78894_e = maxY;
        this.field_78892_f = maxZ;
    }

    // getNewBoundingBox: an inverted (empty) box that any expandTo replaces
    public static MutableBoundingBox func_78887_a() {
        return new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public boolean func_78884_a(MutableBoundingBox o) {
        return this.field_78893_d >= o.field_78897_a && this.field_78897_a <= o.field_78893_d && this.field_78892_f >= o.field_78896_c
            && this.field_78896_c <= o.field_78892_f && this.field_78894_e >= o.field_78895_b && this.field_78895_b <= o.field_78894_e;
    }

    // expandTo
    public void func_78888_b(MutableBoundingBox o) {
        this.field_78897_a = Math.min(this.field_78897_a, o.field_78897_a);
        this.field_78895_b = Math.min(this.field_78895_b, o.field_78895_b);
        this.field_78896_c = Math.min(this.field_78896_c, o.field_78896_c);
        this.field_78893_d = Math.max(this.field_78893_d, o.field_78893_d);
        this.field_78894_e = Math.max(this.field_78894_e, o.field_78894_e);
        this.field_78892_f = Math.max(this.field_78892_f, o.field_78892_f);
    }

    public void func_78886_a(int x, int y, int z) {
        this.field_78897_a += x;
        this.field_78895_b += y;
        this.field_78896_c += z;
        this.field_78893_d += x;
        this.field_78894_e += y;
        this.field_78892_f += z;
    }

    public boolean func_175898_b(Vec3i vec) {
        return vec.func_177958_n() >= this.field_78897_a && vec.func_177958_n() <= this.field_78893_d && vec.func_177952_p() >= this.field_78896_c
            && vec.func_177952_p() <= this.field_78892_f && vec.func_177956_o() >= this.field_78895_b && vec.func_177956_o() <= this.field_78894_e;
    }
}
