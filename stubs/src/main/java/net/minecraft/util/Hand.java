// Stand-in for Minecraft 1.15.2 class net.minecraft.util.Hand: the hand a living entity uses.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND
}
