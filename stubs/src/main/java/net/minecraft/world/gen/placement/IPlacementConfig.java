// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.IPlacementConfig: a placement's settings, serialisable through DynamicOps.
package net.minecraft.world.gen.placement;

import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public interface IPlacementConfig {
    NoPlacementConfig field_202468_e = new NoPlacementConfig();

    <T> Dynamic<T> func_214719_a(DynamicOps<T> ops);
}
