// Stand-in for Minecraft 1.15.2 class net.minecraft.util.Hand: the two hands of a living entity.
package net.minecraft.util;

public enum Hand {
    MAIN_HAND,
    OFF_HAND
}
