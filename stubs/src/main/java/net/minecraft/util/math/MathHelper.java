// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.MathHelper: small math helpers.
package net.minecraft.util.math;

public class MathHelper {
    // clamp: min is tested first, so with max < min any num >= min gives max
    public static int func_76125_a(int num, int min, int max) {
        if (num < min) {
            return min;
        }
        return num > max ? max : num;
    }
}
