/*
 * Feature configuration that carries four block states, written out as a map under keys state_1 to
 * state_4 and read back by deserialize. FallenTreeFeature uses state1 for its logs and state2 for
 * its leaves.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.gen.feature.IFeatureConfig;

public class MultiBlockStateFeatureConfig implements IFeatureConfig {
   public final BlockState state1;
   public final BlockState state2;
   public final BlockState state3;
   public final BlockState state4;
   /**
    * Only the first state is left unannotated; the other three may be null when built here.
    * Configs made by deserialize never hold null.
    */
   public MultiBlockStateFeatureConfig(BlockState blockState1, @Nullable BlockState blockState2, @Nullable BlockState blockState3, @Nullable BlockState blockState4) {
      this.state1 = blockState1;
      this.state2 = blockState2;
      this.state3 = blockState3;
      this.state4 = blockState4;
   }

   /**
    * The keys are spelled the same as in deserialize. If either side is renamed, the value no
    * longer round-trips and silently reads back as the default.
    */
   public <T> Dynamic<T> func_214634_a(DynamicOps<T> ops) {
      ImmutableMap.Builder<T, T> builder = ImmutableMap.builder();
      builder.put(ops.createString("state_1"), BlockState.func_215689_a(ops, this.state1).getValue())
      .put(ops.createString("state_2"), BlockState.func_215689_a(ops, this.state2).getValue())
      .put(ops.createString("state_3"), BlockState.func_215689_a(ops, this.state3).getValue())
      .put(ops.createString("state_4"), BlockState.func_215689_a(ops, this.state4).getValue());

      return new Dynamic<>(ops, ops.createMap(builder.build()));
   }

   public static <T> MultiBlockStateFeatureConfig deserialize(Dynamic<T> dynamic) {
      // A missing key yields the default state of Blocks.field_150350_a, so an empty map produces
      // four equal states.
      BlockState blockstate1 = dynamic.get("state_1").map(BlockState::func_215698_a).orElse(Blocks.field_150350_a.func_176223_P());
      BlockState blockstate2 = dynamic.get("state_2").map(BlockState::func_215698_a).orElse(Blocks.field_150350_a.func_176223_P());
      BlockState blockstate3 = dynamic.get("state_3").map(BlockState::func_215698_a).orElse(Blocks.field_150350_a.func_176223_P());
      BlockState blockstate4 = dynamic.get("state_4").map(BlockState::func_215698_a).orElse(Blocks.field_150350_a.func_176223_P());
      return new MultiBlockStateFeatureConfig(blockstate1, blockstate2, blockstate3, blockstate4);
   }

}
