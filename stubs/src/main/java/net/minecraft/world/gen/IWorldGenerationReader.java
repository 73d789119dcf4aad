// Stand-in for Minecraft 1.15.2 interface net.minecraft.world.gen.IWorldGenerationReader: reader + writer for features.
package net.minecraft.world.gen;

import net.minecraft.world.IWorldWriter;

public interface IWorldGenerationReader extends IWorldGenerationBaseReader, IWorldWriter {
}
