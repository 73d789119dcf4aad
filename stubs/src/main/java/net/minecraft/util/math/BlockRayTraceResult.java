// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.BlockRayTraceResult: a block hit, or a miss.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final BlockPos field_216355_c;
    private final boolean field_216356_d;

    public BlockRayTraceResult(Vec3d hitVec, Direction faceIn, BlockPos posIn, boolean isInside) {
        this(false, hitVec, faceIn, posIn, isInside);
    }

    /**
     * Face and isInside are dropped here, and the RayTraceResult stub keeps no hit vector;
     * Minecraft stores all three.
     */
    private BlockRayTraceResult(boolean isMissIn, Vec3d hitVec, Direction faceIn, BlockPos posIn, boolean isInside) {
        super(hitVec);
        this.field_216356_d = isMissIn;
        this.field_216355_c = posIn;
    }

    public static BlockRayTraceResult func_216348_a(Vec3d hitVec, Direction faceIn, BlockPos posIn) {
        return new BlockRayTraceResult(true, hitVec, faceIn, posIn, false);
    }

    public BlockPos func_216350_a() {
        return this.field_216355_c;
    }

    @Override
    public RayTraceResult.Type func_216346_c() {
        return this.field_216356_d ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
    }
}
