// Stand-in for Minecraft 1.15.2 class net.minecraft.block.LogBlock: a log (a pillar with a map colour for its ends).
package net.minecraft.block;

import net.minecraft.block.material.MaterialColor;

public class LogBlock extends RotatedPillarBlock {
    public LogBlock(MaterialColor verticalColorIn, Block.Properties properties) {
        super(properties);
    }
}
