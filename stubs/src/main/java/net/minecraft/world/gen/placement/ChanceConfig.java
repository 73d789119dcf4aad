// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.ChanceConfig: "1 in chance" per chunk.
package net.minecraft.world.gen.placement;

import com.mojang.datafixers.Dynamic;

public class ChanceConfig implements IPlacementConfig {
    public final int field_202476_a;

    public ChanceConfig(int chance) {
        this.field_202476_a = chance;
    }

    public static ChanceConfig func_214722_a(Dynamic<?> d) {
        return new ChanceConfig(d.get("chance").asInt(0));
    }
}
