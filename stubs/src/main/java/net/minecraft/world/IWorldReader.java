// Stand-in for Minecraft 1.15.2 interface net.minecraft.world.IWorldReader: heightmaps, biomes, loaded chunks.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockReader {
    /** getHeight: first free y above the column's top block of that heightmap type (0 if none). */
    int func_201676_a(Heightmap.Type heightmapType, int x, int z);

    /** getBiome */
    Biome func_226691_t_(BlockPos pos);

    /** chunkExists */
    boolean func_217354_b(int chunkX, int chunkZ);

    /** Forge: every chunk within range blocks of center is loaded. */
    default boolean isAreaLoaded(BlockPos center, int range) {
        int minX = center.func_177958_n() - range >> 4, maxX = center.func_177958_n() + range >> 4;
        int minZ = center.func_177952_p() - range >> 4, maxZ = center.func_177952_p() + range >> 4;
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (!this.func_217354_b(x, z)) return false;
            }
        }
        return true;
    }
}
