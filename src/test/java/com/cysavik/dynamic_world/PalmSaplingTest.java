/*
 * Grows the registered palm sapling in a freshly generated plains ServerWorld. The sapling sits at
 * POS on a chosen ground block and is driven by repeated random ticks or by bone meal. untilChange
 * repeats one step until the block at POS differs, so each call sees a single transition: stage 0
 * to stage 1, then stage 1 to a tree. DenyGrowth, registered in boot, vetoes SaplingGrowTreeEvent
 * only while its flag is set, and that flag is set only inside a try/finally.
 */
package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BiConsumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cysavik.dynamic_world.init.BlockInitNew;
import com.cysavik.dynamic_world.objects.blocks.ModSaplingBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IGrowable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.SaplingGrowTreeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The registered palm sapling on plains terrain (grass at y 63), grown by random ticks and
 * by bone meal as the host applies them.
 */
class PalmSaplingTest {
	private static final BlockPos POS = new BlockPos(8, 64, 8);

	public static class DenyGrowth {
		/**
		 * volatile, so the handler sees a flip of the flag whichever thread posts the event.
		 */
		static volatile boolean deny;

		@SubscribeEvent
		public static void onGrow(SaplingGrowTreeEvent event) {
			if (deny) {
				// The test checks that this veto leaves the block at stage 1 with air above it.
				event.setResult(Event.Result.DENY);
			}
		}
	}

	@BeforeAll
	static void boot() {
		TestBoot.boot();
		// Registering the class rather than an instance subscribes its static handler.
		MinecraftForge.EVENT_BUS.register(DenyGrowth.class);
	}

	private static ServerWorld worldWithSapling(Block ground) {
		// A fixed seed of 9 makes the generated terrain the same on every run.
		ServerWorld world = new ServerWorld(new OverworldChunkGenerator(new SingleBiomeProvider(Biomes.PLAINS), 9L));
		world.func_180501_a(POS.func_177977_b(), ground.func_176223_P(), 3);
		world.func_180501_a(POS, BlockInitNew.PALM_SAPLING.get().func_176223_P(), 3);
		return world;
	}

	private static BlockState stage(int stage) {
		return BlockInitNew.PALM_SAPLING.get().func_176223_P().func_206870_a(ModSaplingBlock.STAGE, stage);
	}

	/** Applies the step up to 500 times until the block at POS changes; returns the new state. */
	private static BlockState untilChange(ServerWorld world, BiConsumer<ServerWorld, BlockState> step) {
		BlockState start = world.func_180495_p(POS);
		// The loop compares by identity against the starting state and passes that starting state
		// to every step. After 500 unchanged tries it stops and returns the unchanged state for
		// the caller to assert on.
		for (int i = 0; i < 500 && world.func_180495_p(POS) == start; i++) {
			step.accept(world, start);
		}
		return world.func_180495_p(POS);
	}

	private static void randomTick(ServerWorld world, BlockState state) {
		state.func_177230_c().func_225542_b_(state, world, POS, world.field_73012_v);
	}

	private static void boneMeal(ServerWorld world, BlockState state) {
		IGrowable growable = (IGrowable) state.func_177230_c();
		// The first check must hold on every try; the second, when it holds, lets the call that
		// advances the sapling run.
		assertTrue(growable.func_176473_a(world, POS, state, world.field_72995_K));
		if (growable.func_180670_a(world, world.field_73012_v, POS, state)) {
			growable.func_225535_a_(world, world.field_73012_v, POS, state);
		}
	}

	private static void assertPalmGrown(ServerWorld world) {
		assertSame(BlockInitNew.PALM_LOG.get(), world.func_180495_p(POS).func_177230_c());
		int logs = 0;
		int leaves = 0;
		// Scans a 17 by 17 area from the sapling's level up 16 blocks, which must contain the
		// whole trunk and crown.
		for (int x = -8; x <= 8; x++) {
			for (int y = 0; y <= 16; y++) {
				for (int z = -8; z <= 8; z++) {
					Block block = world.func_180495_p(POS.func_177982_a(x, y, z)).func_177230_c();
					logs += block == BlockInitNew.PALM_LOG.get() ? 1 : 0;
					leaves += block == BlockInitNew.PALM_LEAVES.get() ? 1 : 0;
				}
			}
		}
		// Trunks of height 8..11 have 9..12 logs; the crown has at least 9 + 8 + 4 leaves.
		assertTrue(logs >= 9 && logs <= 12, "logs: " + logs);
		assertTrue(leaves >= 21, "leaves: " + leaves);
	}

	@Test
	void randomTicksSetStageOneThenGrowAPalm() {
		ServerWorld world = worldWithSapling(Blocks.field_196658_i);
		assertSame(stage(1), untilChange(world, PalmSaplingTest::randomTick));
		// This second run turns the stage 1 sapling into a tree; assertPalmGrown reads POS itself,
		// so the returned state is not needed.
		untilChange(world, PalmSaplingTest::randomTick);
		assertPalmGrown(world);
	}

	@Test
	void boneMealAdvancesTheSaplingAndGrowsAPalmOnSand() {
		ServerWorld world = worldWithSapling(Blocks.field_150354_m);
		assertSame(stage(1), untilChange(world, PalmSaplingTest::boneMeal));
		untilChange(world, PalmSaplingTest::boneMeal);
		assertPalmGrown(world);
	}

	@Test
	void deniedGrowEventAndRoofStopGrowth() {
		ServerWorld world = worldWithSapling(Blocks.field_196658_i);
		world.func_180501_a(POS, stage(1), 3);
		DenyGrowth.deny = true;
		try {
			// All twenty growth calls at stage 1 are vetoed, so the block must stay at stage 1
			// with air above it.
			for (int i = 0; i < 20; i++) {
				((IGrowable) stage(1).func_177230_c()).func_225535_a_(world, world.field_73012_v, POS, stage(1));
			}
		} finally {
			DenyGrowth.deny = false;
		}
		assertSame(stage(1), world.func_180495_p(POS));
		assertTrue(world.func_180495_p(POS.func_177984_a()).func_196958_f());

		// A stone block high above keeps the light at the sapling below 9: no tick grows it.
		ServerWorld roofed = worldWithSapling(Blocks.field_196658_i);
		roofed.func_180501_a(POS.func_177981_b(6), Blocks.field_150348_b.func_176223_P(), 3);
		// With the roof the sapling stays at stage 0: untilChange uses up its 500 ticks and
		// returns the start state.
		assertSame(stage(0), untilChange(roofed, PalmSaplingTest::randomTick));
	}

	@Test
	void validGroundIsGrassDirtOrSandOnly() {
		ModSaplingBlock sapling = (ModSaplingBlock) BlockInitNew.PALM_SAPLING.get();
		ServerWorld world = worldWithSapling(Blocks.field_150354_m);
		// The first three grounds must be accepted and the five in the next list rejected, each
		// checked as a bare state at the position under POS.
		for (Block ground : new Block[] { Blocks.field_196658_i, Blocks.field_150346_d, Blocks.field_150354_m }) {
			assertTrue(sapling.func_200014_a_(ground.func_176223_P(), world, POS.func_177977_b()), ground.toString());
		}
		for (Block ground : new Block[] { Blocks.field_196660_k, Blocks.field_196661_l, Blocks.field_150458_ak, Blocks.field_196611_F, Blocks.field_150348_b }) {
			assertFalse(sapling.func_200014_a_(ground.func_176223_P(), world, POS.func_177977_b()), ground.toString());
		}
		// func_196260_a reads the block below the position from the world.
		assertTrue(sapling.func_196260_a(stage(0), world, POS));
		// Replacing the sand under POS with the first rejected block makes the same call fail, so
		// its result follows the world, not the state passed in.
		world.func_180501_a(POS.func_177977_b(), Blocks.field_196660_k.func_176223_P(), 3);
		assertFalse(sapling.func_196260_a(stage(0), world, POS));
	}
}
