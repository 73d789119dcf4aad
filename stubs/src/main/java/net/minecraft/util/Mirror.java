// Stand-in for Minecraft 1.15.2 class net.minecraft.util.Mirror: template mirroring.
package net.minecraft.util;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK
}
