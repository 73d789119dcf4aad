// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.NoPlacementConfig: the empty placement config.
package net.minecraft.world.gen.placement;

import com.mojang.datafixers.Dynamic;

public class NoPlacementConfig implements IPlacementConfig {
    public static NoPlacementConfig func_214735_a(Dynamic<?> d) {
        return IPlacementConfig.field_202468_e;
    }
}
