// Stand-in for Minecraft 1.15.2 class net.minecraft.util.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_203255_y = new SoundEvent(); // item.axe.strip
}
