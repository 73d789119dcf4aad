// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.HeightWithChanceConfig: count tries, each kept with probability chance.
package net.minecraft.world.gen.placement;

import com.mojang.datafixers.Dynamic;

public class HeightWithChanceConfig implements IPlacementConfig {
    public final int field_202480_a;   // count
    public final float field_202481_b; // chance

    public HeightWithChanceConfig(int count, float chance) {
        this.field_202480_a = count;
        this.field_202481_b = chance;
    }

    public static HeightWithChanceConfig func_214724_a(Dynamic<?> d) {
        return new HeightWithChanceConfig(d.get("count").asInt(0), Float.parseFloat(d.get("chance").asString("0")));
    }
}
