// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.RayTraceResult: what a ray hit.
package net.minecraft.util.math;

public abstract class RayTraceResult {
    protected RayTraceResult(Vec3d hitVec) {
    }

    public abstract RayTraceResult.Type func_216346_c();

    public enum Type {
        MISS,
        BLOCK
    }
}
