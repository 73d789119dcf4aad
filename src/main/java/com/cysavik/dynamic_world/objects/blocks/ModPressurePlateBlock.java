/*
 * Pressure plate block that passes both its sensitivity and its properties unchanged to the parent
 * constructor.
 */
package com.cysavik.dynamic_world.objects.blocks;

import net.minecraft.block.PressurePlateBlock;

public class ModPressurePlateBlock extends PressurePlateBlock {	
	public ModPressurePlateBlock (Sensitivity sensitivityIn, Properties propertiesIn) {
		super(sensitivityIn, propertiesIn);
	}
}
