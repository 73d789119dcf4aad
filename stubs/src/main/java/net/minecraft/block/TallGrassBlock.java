// Stand-in for Minecraft 1.15.2 class net.minecraft.block.TallGrassBlock: grass and fern.
package net.minecraft.block;

public class TallGrassBlock extends BushBlock {
    protected TallGrassBlock(Block.Properties properties) {
        super(properties);
    }
}
