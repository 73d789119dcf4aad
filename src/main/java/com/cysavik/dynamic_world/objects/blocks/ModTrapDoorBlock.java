/*
 * Trapdoor block that only forwards its properties to the vanilla trapdoor constructor.
 */
package com.cysavik.dynamic_world.objects.blocks;

import net.minecraft.block.TrapDoorBlock;

public class ModTrapDoorBlock extends TrapDoorBlock {	
	public ModTrapDoorBlock (Properties properties) {
		super(properties);
	}
}
