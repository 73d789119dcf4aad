// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.Heightmap: heightmap kinds and which blocks they count.
package net.minecraft.world.gen;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;

public class Heightmap {
    public enum Type {
        WORLD_SURFACE_WG, OCEAN_FLOOR_WG, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES;

        /** getHeightLimitPredicate: the blocks that count as the top of a column. */
        public Predicate<BlockState> func_222684_d() {
            switch (this) {
            case WORLD_SURFACE_WG:
                return s -> !s.func_196958_f();
            case OCEAN_FLOOR_WG:
                return s -> s.func_185904_a().func_76230_c();
            case MOTION_BLOCKING:
                return s -> s.func_185904_a().func_76230_c() || s.func_185904_a().func_76224_d();
            default:
                return s -> (s.func_185904_a().func_76230_c() || s.func_185904_a().func_76224_d())
                        && !(s.func_177230_c() instanceof LeavesBlock);
            }
        }
    }
}
