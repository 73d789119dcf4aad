// Stand-in for Minecraft 1.15.2 class net.minecraft.tileentity.TileEntity: extra data of a block at a position.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;

public abstract class TileEntity {
    protected BlockPos field_174879_c = BlockPos.field_177992_a;

    public void func_174878_a(BlockPos posIn) {
        this.field_174879_c = posIn.func_185334_h();
    }
}
