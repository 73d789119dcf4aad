/*
 * Holds one shared template processor that skips the two listed vanilla blocks whenever a
 * structure template using it is placed.
 */
package com.cysavik.dynamic_world.world.template;

import com.google.common.collect.ImmutableList;

import net.minecraft.block.Blocks;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;

public class CustomProcessors {
	public static final BlockIgnoreStructureProcessor RED_GLASS = new BlockIgnoreStructureProcessor(ImmutableList.of(Blocks.field_196823_gx, Blocks.field_185779_df));
}
