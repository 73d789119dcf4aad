/*
 * Drives the mod's StripWood handler through the Forge event bus. A player holding an item
 * right-clicks TARGET, and the test checks the block state, the played sounds and the item damage.
 * The first test strips palm log and palm wood with an axe and keeps the axis. The second shows
 * that a non-palm log, a non-axe item and a ray that hits nothing each leave the world, the sounds
 * and the damage unchanged.
 */
package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cysavik.dynamic_world.events.StripWood;
import com.cysavik.dynamic_world.init.BlockInitNew;

import java.util.Arrays;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The booted mod's StripWood handler, reached by posting a right click on the FORGE bus.
 * The player's eyes are at (0.5, 65.62, 0.5) looking along +z, so the ray meets TARGET first.
 */
class StripWoodTest {
	/**
	 * Three blocks ahead of the player along +z, in the row at his eye height.
	 */
	private static final BlockPos TARGET = new BlockPos(0, 65, 3);

	@BeforeAll
	static void boot() {
		TestBoot.boot();
	}

	private static ServerWorld world() {
		// Seed 5 makes the generated plains terrain the same on every run.
		return new ServerWorld(new OverworldChunkGenerator(new SingleBiomeProvider(Biomes.PLAINS), 5L));
	}

	private static PlayerEntity player(World world, ItemStack held) {
		PlayerEntity player = new PlayerEntity(world);
		// Feet at y 64; with the default yaw the player faces +z toward TARGET.
		player.func_70107_b(0.5D, 64.0D, 0.5D);
		player.func_184611_a(Hand.MAIN_HAND, held);
		return player;
	}

	private static BlockState pillar(net.minecraft.block.Block block, Direction.Axis axis) {
		return block.func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, axis);
	}

	private static void rightClick(PlayerEntity player) {
		// The event always names TARGET and NORTH, yet the turned player's case shows the
		// handler's own ray decides which block is hit.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, Hand.MAIN_HAND, TARGET, Direction.NORTH));
	}

	@Test
	void axeStripsPalmLogAndPalmWoodKeepingTheAxis() {
		ServerWorld world = world();
		ItemStack axe = new ItemStack(Items.field_151036_c);
		PlayerEntity player = player(world, axe);

		// Axis Z set on the log and compared on the stripped result makes the identity check fail
		// if the axis were dropped.
		world.func_180501_a(TARGET, pillar(BlockInitNew.PALM_LOG.get(), Direction.Axis.Z), 3);
		rightClick(player);
		assertSame(pillar(BlockInitNew.STRIPPED_PALM_LOG.get(), Direction.Axis.Z), world.func_180495_p(TARGET));
		// One strip gives one sound, played at TARGET in the BLOCKS category and tied to the
		// clicking player.
		assertEquals(1, world.playedSounds.size());
		World.PlayedSound sound = world.playedSounds.get(0);
		assertSame(SoundEvents.field_203255_y, sound.sound);
		assertEquals(SoundCategory.BLOCKS, sound.category);
		assertEquals(TARGET, sound.pos);
		assertSame(player, sound.player);
		// The axe takes one damage point per strip, so it reaches 2 after the palm wood.
		assertEquals(1, axe.func_77952_i());

		// Palm wood with axis X covers the second mapping and a second axis value.
		world.func_180501_a(TARGET, pillar(BlockInitNew.PALM_WOOD.get(), Direction.Axis.X), 3);
		rightClick(player);
		assertSame(pillar(BlockInitNew.STRIPPED_PALM_WOOD.get(), Direction.Axis.X), world.func_180495_p(TARGET));
		assertEquals(2, world.playedSounds.size());
		assertEquals(2, axe.func_77952_i());

		// The loader subscribes the handler on a dedicated server too, where the blocks change.
		assertTrue(Arrays.asList(StripWood.class.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Dist.DEDICATED_SERVER));
	}

	@Test
	void otherBlocksNonAxesAndMissesChangeNothing() {
		ServerWorld world = world();
		ItemStack axe = new ItemStack(Items.field_151036_c);
		// oak holds a non-palm pillar, which must stay exactly as placed.
		BlockState oak = pillar(Blocks.field_196617_K, Direction.Axis.Z);
		world.func_180501_a(TARGET, oak, 3);
		rightClick(player(world, axe));
		assertSame(oak, world.func_180495_p(TARGET));

		BlockState palm = pillar(BlockInitNew.PALM_LOG.get(), Direction.Axis.Z);
		world.func_180501_a(TARGET, palm, 3);
		ItemStack stick = new ItemStack(Items.field_151055_y);
		rightClick(player(world, stick));
		assertSame(palm, world.func_180495_p(TARGET));

		// Turned around (yaw 180 looks along -z) the ray finds nothing within 20 blocks.
		PlayerEntity turned = player(world, axe);
		// Yaw 180 turns the player round without moving him.
		turned.field_70177_z = 180.0F;
		rightClick(turned);
		assertSame(palm, world.func_180495_p(TARGET));

		// Across the three clicks nothing was played and neither item took damage.
		assertTrue(world.playedSounds.isEmpty());
		assertEquals(0, axe.func_77952_i());
		assertEquals(0, stick.func_77952_i());
	}
}
