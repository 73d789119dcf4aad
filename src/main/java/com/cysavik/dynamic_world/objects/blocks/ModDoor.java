/*
 * Door block that only forwards its properties to the vanilla door constructor.
 */
package com.cysavik.dynamic_world.objects.blocks;

import net.minecraft.block.DoorBlock;

public class ModDoor extends DoorBlock {	
	public ModDoor (Properties properties) {
		super(properties);
	}
}
