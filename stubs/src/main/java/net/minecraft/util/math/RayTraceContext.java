// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.RayTraceContext: a ray segment for IBlockReader.func_217299_a.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d field_222254_a;
    private final Vec3d field_222255_b;

    /**
     * Block mode, fluid mode and entity are dropped; Minecraft keeps them.
     */
    public RayTraceContext(Vec3d startVecIn, Vec3d endVecIn, RayTraceContext.BlockMode blockModeIn, RayTraceContext.FluidMode fluidModeIn, Entity entityIn) {
        this.field_222254_a = startVecIn;
        this.field_222255_b = endVecIn;
    }

    public Vec3d func_222253_a() {
        return this.field_222254_a;
    }

    public Vec3d func_222250_b() {
        return this.field_222255_b;
    }

    public enum BlockMode {
        COLLIDER
    }

    public enum FluidMode {
        NONE
    }
}
