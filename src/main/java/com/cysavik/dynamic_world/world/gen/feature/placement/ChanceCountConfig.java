/*
 * Holds the three integers that drive AtSurfaceChanceCount and converts them to and from a Dynamic
 * map keyed "minCount", "maxCount" and "chance".
 */
package com.cysavik.dynamic_world.world.gen.feature.placement;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import net.minecraft.world.gen.placement.IPlacementConfig;

public class ChanceCountConfig implements IPlacementConfig{

	   public final int minCount;
	   public final int maxCount;
	   /**
	    * This is the denominator of the 1/chance probability that decides whether each attempt is
	    * kept.
	    */
	   public final int chance;

	   public ChanceCountConfig(int minCount, int maxCount, int chance) {
	      this.minCount = minCount;
	      this.maxCount = maxCount;
	      this.chance = chance;
	   }

	   public <T> Dynamic<T> func_214719_a(DynamicOps<T> ops) {
	      return new Dynamic<>(ops, ops.createMap(ImmutableMap.of(ops.createString("minCount"), ops.createInt(this.minCount), ops.createString("maxCount"), ops.createInt(this.maxCount), ops.createString("chance"), ops.createInt(this.chance))));
	   }

	   /**
	    * Reads the same keys func_214719_a writes, so a round trip restores the config; any
	    * missing key falls back to 0.
	    */
	   public static ChanceCountConfig deserialize(Dynamic<?> dyn) {
	      int minCount = dyn.get("minCount").asInt(0);
	      int maxCount = dyn.get("maxCount").asInt(0);
	      int chance = dyn.get("chance").asInt(0);
	      return new ChanceCountConfig(minCount, maxCount, chance);
	   }
}
