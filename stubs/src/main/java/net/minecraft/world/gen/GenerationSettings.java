// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.GenerationSettings: settings of a chunk generator (none used).
package net.minecraft.world.gen;

public class GenerationSettings {
}
