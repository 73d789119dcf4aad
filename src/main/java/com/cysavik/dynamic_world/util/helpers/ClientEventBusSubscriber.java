/*
 * Client-only setup that assigns render layers to four palm blocks when Forge fires the client
 * setup event.
 */
package com.cysavik.dynamic_world.util.helpers;

import com.cysavik.dynamic_world.init.BlockInitNew;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registered on the mod event bus for the dynamic_world mod on the client distribution only, so
 * clientSetup never runs on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "dynamic_world", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventBusSubscriber {
	
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {	
		RenderTypeLookup.setRenderLayer(BlockInitNew.PALM_SAPLING.get(), RenderType.func_228643_e_());
		// Leaves use a different render type from the sapling, trapdoor and door.
		RenderTypeLookup.setRenderLayer(BlockInitNew.PALM_LEAVES.get(), RenderType.func_228641_d_());
		RenderTypeLookup.setRenderLayer(BlockInitNew.PALM_TRAPDOOR.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(BlockInitNew.PALM_DOOR.get(), RenderType.func_228643_e_());
	}
	
}
