/*
 * After the shared client-side boot, checks which render layer the lookup returns for four palm
 * blocks: the sapling, trapdoor and door must share one layer, and the leaves get another.
 */
package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cysavik.dynamic_world.init.BlockInitNew;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;

class ClientSetupTest {

	@BeforeAll
	static void boot() {
		TestBoot.boot();
	}

	/**
	 * The lookup is read only after TestBoot has booted on the client side.
	 */
	@Test
	void clientSetupGivesPalmBlocksTheirRenderLayers() {
		assertSame(RenderType.func_228643_e_(), RenderTypeLookup.getRenderLayer(BlockInitNew.PALM_SAPLING.get()));
		assertSame(RenderType.func_228643_e_(), RenderTypeLookup.getRenderLayer(BlockInitNew.PALM_TRAPDOOR.get()));
		assertSame(RenderType.func_228643_e_(), RenderTypeLookup.getRenderLayer(BlockInitNew.PALM_DOOR.get()));
		assertSame(RenderType.func_228641_d_(), RenderTypeLookup.getRenderLayer(BlockInitNew.PALM_LEAVES.get()));
	}
}
