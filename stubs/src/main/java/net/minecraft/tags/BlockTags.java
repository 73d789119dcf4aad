// Stand-in for Minecraft 1.15.2 class net.minecraft.tags.BlockTags: the vanilla block tags the code reads, with their vanilla members among the stand-in's Blocks.
package net.minecraft.tags;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class BlockTags {
    // #leaves
    public static final Tag<Block> field_206952_E = new Tag<>(ImmutableSet.of(Blocks.field_196642_W, Blocks.field_196645_X,
        Blocks.field_196647_Y, Blocks.field_196648_Z, Blocks.field_196572_aa, Blocks.field_196574_ab));
    // #sand
    public static final Tag<Block> field_203436_u = new Tag<>(ImmutableSet.of(Blocks.field_150354_m, Blocks.field_196611_F));
    // #small_flowers + #tall_flowers
    public static final Tag<Block> field_226149_I_ = new Tag<>(ImmutableSet.of(Blocks.field_196605_bc, Blocks.field_196606_bd));
    // #logs
    public static final Tag<Block> field_200031_h = new Tag<>(ImmutableSet.of(Blocks.field_196617_K, Blocks.field_196618_L,
        Blocks.field_196619_M, Blocks.field_196620_N, Blocks.field_196621_O, Blocks.field_196623_P, Blocks.field_203204_R,
        Blocks.field_196626_Q, Blocks.field_196637_U, Blocks.field_209389_ab));
    // #saplings
    public static final Tag<Block> field_200030_g = new Tag<>(ImmutableSet.of(Blocks.field_196674_t, Blocks.field_196679_x));
}
