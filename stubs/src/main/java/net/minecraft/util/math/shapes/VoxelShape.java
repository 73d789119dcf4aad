// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.shapes.VoxelShape: a block-local box in block units.
package net.minecraft.util.math.shapes;

public abstract class VoxelShape {
    protected VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    }
}
