// Stand-in for Minecraft 1.15.2 interface net.minecraft.world.IWorld: a world features and structures write to.
package net.minecraft.world;

import net.minecraft.world.gen.IWorldGenerationReader;

public interface IWorld extends IWorldReader, IWorldGenerationReader {
}
