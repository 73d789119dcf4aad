/*
 * Registers the mod's chance_count placement when the Placement registry event fires on the mod
 * bus, and stores the registered instance in a static field of DynamicWorldFeatures for feature
 * code to use.
 */
package com.cysavik.dynamic_world.init;

import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.gen.feature.placement.AtSurfaceChanceCount;
import com.cysavik.dynamic_world.world.gen.feature.placement.ChanceCountConfig;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@ObjectHolder("dynamic_world")
@Mod.EventBusSubscriber(modid = "dynamic_world", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlacementInit {	
	@SubscribeEvent
	public static void registerPlacements(final RegistryEvent.Register<Placement<?>> event) {
		
		// Writes into a vanilla Registry directly instead of through event.getRegistry(), and
		// keeps the returned value; ChanceCountConfig::deserialize is the factory the placement
		// uses to read its config.
		DynamicWorldFeatures.CHANCE_COUNT = Registry.func_218322_a(Registry.field_218380_r,
                new ResourceLocation("dynamic_world", "chance_count"),
                new AtSurfaceChanceCount(ChanceCountConfig::deserialize));

	}
}
