// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.NoPlacementConfig: the empty placement config.
package net.minecraft.world.gen.placement;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public class NoPlacementConfig implements IPlacementConfig {
    @Override
    public <T> Dynamic<T> func_214719_a(DynamicOps<T> ops) {
        return new Dynamic<>(ops, ops.createMap(ImmutableMap.of()));
    }

    public static NoPlacementConfig func_214735_a(Dynamic<?> d) {
        return IPlacementConfig.field_202468_e;
    }
}
