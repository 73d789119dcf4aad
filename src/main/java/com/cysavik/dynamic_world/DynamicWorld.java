/*
 * Entry point of the dynamic_world mod. The constructor attaches the block register to the mod
 * event bus and registers the COMMON config spec. The static setup handler on the MOD bus runs
 * world-generation setup when common setup fires, which comes after construction.
 */
package com.cysavik.dynamic_world;

import com.cysavik.dynamic_world.config.Config;
import com.cysavik.dynamic_world.init.BlockInitNew;
import com.cysavik.dynamic_world.world.WorldGeneration;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("dynamic_world")
@Mod.EventBusSubscriber(modid = "dynamic_world", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DynamicWorld {
	/**
	 * Shared log4j logger; ConfigTest attaches an appender to it to capture the config load and
	 * change messages.
	 */
	public static final Logger LOGGER = LogManager.getLogger();

	public DynamicWorld() {
		BlockInitNew.BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
	}

	@SubscribeEvent
	public static void setup(final FMLCommonSetupEvent event) {
		WorldGeneration.setupWorldGen();
	}
}
