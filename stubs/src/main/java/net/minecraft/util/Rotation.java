// Stand-in for Minecraft 1.15.2 class net.minecraft.util.Rotation: quarter turns about the y axis (clockwise seen from above).
package net.minecraft.util;

import java.util.Random;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    public static Rotation func_222466_a(Random rand) {
        return values()[rand.nextInt(4)];
    }
}
