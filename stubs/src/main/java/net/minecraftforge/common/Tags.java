// Stand-in for Forge 1.15.2 (31) class net.minecraftforge.common.Tags: Forge's block tags with their vanilla members.
package net.minecraftforge.common;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.Block;
import net.minecraft.tags.Tag;

public class Tags {
    public static class Blocks {
        // forge:sand = forge:sand/colorless + forge:sand/red
        public static final Tag<Block> SAND = new Tag<>(ImmutableSet.of(net.minecraft.block.Blocks.field_150354_m, net.minecraft.block.Blocks.field_196611_F));
    }
}
