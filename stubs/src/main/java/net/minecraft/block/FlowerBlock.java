// Stand-in for Minecraft 1.15.2 class net.minecraft.block.FlowerBlock: a small flower.
package net.minecraft.block;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(Block.Properties properties) {
        super(properties);
    }
}
