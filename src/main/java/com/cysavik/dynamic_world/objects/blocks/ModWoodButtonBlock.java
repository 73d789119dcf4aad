/*
 * Wooden button block that only forwards its properties to the vanilla wood button constructor.
 */
package com.cysavik.dynamic_world.objects.blocks;

import net.minecraft.block.WoodButtonBlock;

public class ModWoodButtonBlock extends WoodButtonBlock {	
	public ModWoodButtonBlock (Properties properties) {
		super (properties);
	}
}
