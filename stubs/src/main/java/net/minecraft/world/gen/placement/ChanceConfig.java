// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.ChanceConfig: "1 in chance" per chunk.
package net.minecraft.world.gen.placement;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

public class ChanceConfig implements IPlacementConfig {
    public final int field_202476_a;

    public ChanceConfig(int chance) {
        this.field_202476_a = chance;
    }

    @Override
    public <T> Dynamic<T> func_214719_a(DynamicOps<T> ops) {
        return new Dynamic<>(ops, ops.createMap(ImmutableMap.of(ops.createString("chance"), ops.createInt(field_202476_a))));
    }

    public static ChanceConfig func_214722_a(Dynamic<?> d) {
        return new ChanceConfig(d.get("chance").asInt(0));
    }
}
