// Stand-in for Minecraft 1.15.2 interface net.minecraft.world.IBlockReader: block and tile entity reads, ray trace.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;

public interface IBlockReader {
    BlockState func_180495_p(BlockPos pos);

    @Nullable
    TileEntity func_175625_s(BlockPos pos);

    /**
     * rayTraceBlocks: walks the voxels along the segment to the first block whose material blocks movement
     * (COLLIDER; fluids are passed through, FluidMode NONE); else a miss.
     */
    default BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vec3d from = context.func_222253_a();
        Vec3d to = context.func_222250_b();
        double[] s = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {to.field_72450_a - s[0], to.field_72448_b - s[1], to.field_72449_c - s[2]};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] tMax = new double[3];
        double[] tDelta = new double[3];
        int main = 0;
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(s[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0D / d[i]);
            tMax[i] = step[i] > 0 ? (cell[i] + 1 - s[i]) / d[i]
                    : step[i] < 0 ? (s[i] - cell[i]) / -d[i] : Double.POSITIVE_INFINITY;
            if (Math.abs(d[i]) > Math.abs(d[main])) main = i;
        }
        Direction face = entered(main, step[main]);
        double t = 0.0D;
        while (t <= 1.0D) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            // Minecraft traces each block's collision shape here, so a partial block is hit on its
            // surface. This stub counts the whole cell once its material blocks movement, so the
            // hit point is where the ray enters the cell.
            if (this.func_180495_p(pos).func_185904_a().func_76230_c()) {
                Vec3d hit = new Vec3d(s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t);
                return new BlockRayTraceResult(hit, face, pos, t == 0.0D);
            }
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[a];
            cell[a] += step[a];
            tMax[a] += tDelta[a];
            face = entered(a, step[a]);
        }
        return BlockRayTraceResult.func_216348_a(to, entered(main, step[main]),
                new BlockPos((int) Math.floor(to.field_72450_a), (int) Math.floor(to.field_72448_b), (int) Math.floor(to.field_72449_c)));
    }

    /** The face through which a ray moving along axis a in direction step enters a block. */
    static Direction entered(int a, int step) {
        if (a == 0) return step > 0 ? Direction.WEST : Direction.EAST;
        if (a == 1) return step > 0 ? Direction.DOWN : Direction.UP;
        return step > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
