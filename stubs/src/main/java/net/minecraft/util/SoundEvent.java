// Stand-in for Minecraft 1.15.2 class net.minecraft.util.SoundEvent: a sound.
package net.minecraft.util;

public class SoundEvent {
}
