// Stand-in for Minecraft 1.15.2 class net.minecraft.tileentity.LockableTileEntity: base of container tile entities.
package net.minecraft.tileentity;

public abstract class LockableTileEntity extends TileEntity {
}
