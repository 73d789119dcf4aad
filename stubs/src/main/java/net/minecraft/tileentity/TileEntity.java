// Stand-in for Minecraft 1.15.2 class net.minecraft.tileentity.TileEntity: extra data of a block at a position.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
