/*
 * Declares a set of palm wood blocks, from logs and planks through building shapes, redstone
 * parts, sapling and leaves, as entries of one DeferredRegister under the dynamic_world namespace.
 * Each static field holds a RegistryObject whose supplier builds its block only when the register
 * runs during block registration, so get() gives a block only after that point. Every block takes
 * its Block.Properties from an existing entry of Blocks. The stairs and sapling also take inner
 * suppliers, so what they depend on is resolved later still.
 */
package com.cysavik.dynamic_world.init;

import com.cysavik.dynamic_world.objects.blocks.ModDoor;
import com.cysavik.dynamic_world.objects.blocks.ModPressurePlateBlock;
import com.cysavik.dynamic_world.objects.blocks.ModSaplingBlock;
import com.cysavik.dynamic_world.objects.blocks.ModTrapDoorBlock;
import com.cysavik.dynamic_world.objects.blocks.ModWoodButtonBlock;
import com.cysavik.dynamic_world.world.gen.feature.trees.PalmTree;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.LogBlock;
import net.minecraft.block.PressurePlateBlock;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.StairsBlock;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInitNew {
	/**
	 * Holds every block of this class; its suppliers run only after BLOCKS has been attached to a
	 * mod event bus and the Block registry event fires, so nothing here creates a block during
	 * class loading.
	 */
	public static final DeferredRegister<Block> BLOCKS = new DeferredRegister<>(ForgeRegistries.BLOCKS, "dynamic_world");

	/**
	 * LogBlock takes a MaterialColor besides the properties; it is the map color used when the log
	 * stands on the Y axis, while other axes use the color carried by the copied properties.
	 */
	public static final RegistryObject<Block> PALM_LOG = BLOCKS.register("palm_log", () -> new LogBlock(MaterialColor.field_151658_d, Block.Properties.func_200950_a(Blocks.field_196617_K)));
	/**
	 * Uses RotatedPillarBlock rather than LogBlock, so the block keeps an axis property but has
	 * one map color from its properties whatever way it faces.
	 */
	public static final RegistryObject<Block> PALM_WOOD = BLOCKS.register("palm_wood", () -> new RotatedPillarBlock(Block.Properties.func_200950_a(Blocks.field_196626_Q)));
	/**
	 * Built the same way as PALM_LOG, with the same extra MaterialColor, but with properties taken
	 * from a different Blocks entry.
	 */
	public static final RegistryObject<Block> STRIPPED_PALM_LOG = BLOCKS.register("stripped_palm_log", () -> new LogBlock(MaterialColor.field_151658_d, Block.Properties.func_200950_a(Blocks.field_203204_R)));
	public static final RegistryObject<Block> STRIPPED_PALM_WOOD = BLOCKS.register("stripped_palm_wood", () -> new RotatedPillarBlock(Block.Properties.func_200950_a(Blocks.field_209389_ab)));
	/**
	 * Plain Block with no extra state; PALM_STAIRS reads its default state to use as the base
	 * state of the stairs.
	 */
	public static final RegistryObject<Block> PALM_PLANKS = BLOCKS.register("palm_planks", () -> new Block(Block.Properties.func_200950_a(Blocks.field_196662_n)));
	/**
	 * The inner lambda defers PALM_PLANKS.get() until the stairs ask for their base state. Calling
	 * get() while this field is initialized would fail, because nothing is registered yet.
	 */
	public static final RegistryObject<Block> PALM_STAIRS = BLOCKS.register("palm_stairs", () -> new StairsBlock(() -> PALM_PLANKS.get().func_176223_P(), Block.Properties.func_200950_a(Blocks.field_150476_ad)));
	/**
	 * SlabBlock needs no reference to the planks; its half and double forms come from the slab's
	 * own block state.
	 */
	public static final RegistryObject<Block> PALM_SLAB = BLOCKS.register("palm_slab", () -> new SlabBlock(Block.Properties.func_200950_a(Blocks.field_196622_bq)));
	public static final RegistryObject<Block> PALM_FENCE = BLOCKS.register("palm_fence", () -> new FenceBlock(Block.Properties.func_200950_a(Blocks.field_180407_aO)));
	public static final RegistryObject<Block> PALM_FENCE_GATE = BLOCKS.register("palm_fence_gate", () -> new FenceGateBlock(Block.Properties.func_200950_a(Blocks.field_180390_bo)));

	/**
	 * Door and trapdoor are built from this mod's own classes rather than vanilla ones, so their
	 * behaviour beyond the copied properties is defined in those classes.
	 */
	public static final RegistryObject<Block> PALM_DOOR = BLOCKS.register("palm_door", () -> new ModDoor(Block.Properties.func_200950_a(Blocks.field_180413_ao)));
	public static final RegistryObject<Block> PALM_TRAPDOOR = BLOCKS.register("palm_trapdoor", () -> new ModTrapDoorBlock(Block.Properties.func_200950_a(Blocks.field_196636_cW)));

	/**
	 * Sensitivity.EVERYTHING makes the plate react to any entity on it, items included, not only
	 * to mobs.
	 */
	public static final RegistryObject<Block> PALM_PRESSURE_PLATE = BLOCKS.register("palm_pressure_plate", () -> new ModPressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, Block.Properties.func_200950_a(Blocks.field_196663_cq)));
	public static final RegistryObject<Block> PALM_BUTTON = BLOCKS.register("palm_button", () -> new ModWoodButtonBlock(Block.Properties.func_200950_a(Blocks.field_196689_eF)));

	/**
	 * The tree is passed as a supplier that builds a new PalmTree on each call, so no tree object
	 * exists when this field is initialized.
	 */
	public static final RegistryObject<Block> PALM_SAPLING = BLOCKS.register("palm_sapling", () -> new ModSaplingBlock(() -> new PalmTree(), Block.Properties.func_200950_a(Blocks.field_196674_t)));

	/**
	 * Plain vanilla LeavesBlock, so leaf distance, persistence and decay handling come entirely
	 * from vanilla code.
	 */
	public static final RegistryObject<Block> PALM_LEAVES = BLOCKS.register("palm_leaves", () -> new LeavesBlock(Block.Properties.func_200950_a(Blocks.field_196642_W)));
}
