// Stand-in for Minecraft 1.15.2 class net.minecraft.util.SoundCategory: sound volume groups.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS
}
