// Stand-in for Minecraft 1.15.2 class net.minecraft.tileentity.ChestTileEntity: a chest's contents (only its loot table here).
package net.minecraft.tileentity;

public class ChestTileEntity extends LockableLootTileEntity {
}
