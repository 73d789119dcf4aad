// Stand-in for Minecraft 1.15.2 class net.minecraft.world.server.ServerChunkProvider: gives the world's chunk generator.
package net.minecraft.world.server;

import net.minecraft.world.gen.ChunkGenerator;

public class ServerChunkProvider {
    private final ChunkGenerator<?> generator;

    public ServerChunkProvider(ChunkGenerator<?> generator) {
        this.generator = generator;
    }

    /** getChunkGenerator */
    public ChunkGenerator<?> func_201711_g() {
        return this.generator;
    }
}
