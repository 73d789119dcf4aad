// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.shapes.VoxelShape: a block-local box in block units.
package net.minecraft.util.math.shapes;

public abstract class VoxelShape {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    protected VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }
}
