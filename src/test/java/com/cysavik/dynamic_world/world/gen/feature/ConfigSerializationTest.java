/*
 * Round-trips the mod's feature and placement configs through Dynamic values backed by Gson JSON.
 * A multi-block-state config written with two of its four states reads the other two as air.
 * Writing it and reading it again must keep those states and give identical JSON. The rock
 * placement that WorldGeneration gave taiga must survive a write and read, and it must read its
 * chance as zero once that key is removed.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import static org.junit.jupiter.api.Assertions.*;

import com.cysavik.dynamic_world.TestBoot;
import com.cysavik.dynamic_world.world.gen.feature.placement.ChanceCountConfig;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.JsonOps;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.GenerationStage.Decoration;
import net.minecraft.world.gen.feature.ConfiguredFeature;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's feature and placement configs through DataFixerUpper's Dynamic. */
class ConfigSerializationTest {
    private static final JsonOps OPS = JsonOps.INSTANCE;

    @BeforeAll
    static void boot() {
        TestBoot.boot();
    }

    @Test
    void multiBlockStateConfigRoundTripsAndMissingStatesReadAsAir() {
        BlockState log = Blocks.field_196617_K.func_176223_P().func_206870_a(BlockStateProperties.field_208148_A, Direction.Axis.X);
        BlockState leaves = Blocks.field_196642_W.func_176223_P();
        // state_3 and state_4 are left out, so the missing-state default is what gets read for
        // them.
        Dynamic<JsonElement> partial = new Dynamic<>(OPS, OPS.createMap(ImmutableMap.of(
                OPS.createString("state_1"), BlockState.func_215689_a(OPS, log).getValue(),
                OPS.createString("state_2"), BlockState.func_215689_a(OPS, leaves).getValue())));
        // FALLEN_TREE and, below, SHRUB decode the same config type, so either can read what the
        // other wrote.
        MultiBlockStateFeatureConfig read = DynamicWorldFeatures.FALLEN_TREE.func_214470_a(partial);
        BlockState air = Blocks.field_150350_a.func_176223_P();
        assertSame(log, read.state1);
        assertSame(leaves, read.state2);
        assertSame(air, read.state3);
        assertSame(air, read.state4);

        Dynamic<JsonElement> written = read.func_214634_a(OPS);
        MultiBlockStateFeatureConfig back = DynamicWorldFeatures.SHRUB.func_214470_a(written);
        assertSame(log, back.state1);
        assertSame(leaves, back.state2);
        assertSame(air, back.state3);
        assertSame(air, back.state4);
        // A second write must give JSON equal to the first, so serialization is stable.
        assertEquals(written.getValue(), back.func_214634_a(OPS).getValue());
    }

    @Test
    void chanceCountConfigRoundTripsAndMissingKeysReadAsZero() {
        ChanceCountConfig taiga = null;
        // If several rock placements match in taiga's local modifications, the last one is kept.
        for (ConfiguredFeature<?, ?> f : Biomes.TAIGA.func_203607_a(Decoration.LOCAL_MODIFICATIONS)) {
            if (f.decorated() != null && f.decorated().field_222737_a == DynamicWorldFeatures.ROCK) {
                taiga = (ChanceCountConfig) f.placement().field_215097_b;
            }
        }
        assertNotNull(taiga);
        Dynamic<JsonElement> written = taiga.func_214719_a(OPS);
        ChanceCountConfig back = DynamicWorldFeatures.CHANCE_COUNT.func_215095_a(written);
        assertEquals(2, back.minCount);
        assertEquals(4, back.maxCount);
        assertEquals(taiga.chance, back.chance);

        // A deep copy leaves the written JSON unchanged.
        JsonObject noChance = written.getValue().getAsJsonObject().deepCopy();
        noChance.remove("chance");
        ChanceCountConfig partial = DynamicWorldFeatures.CHANCE_COUNT.func_215095_a(new Dynamic<>(OPS, noChance));
        assertEquals(2, partial.minCount);
        assertEquals(4, partial.maxCount);
        // Only chance falls back to zero; min and max still come from the remaining keys.
        assertEquals(0, partial.chance);
    }
}
