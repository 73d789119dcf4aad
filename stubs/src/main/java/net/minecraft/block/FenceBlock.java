// Stand-in for Minecraft 1.15.2 class net.minecraft.block.FenceBlock: a fence.
package net.minecraft.block;

public class FenceBlock extends FourWayBlock {
    public FenceBlock(Block.Properties properties) {
        super(properties);
    }
}
