// Stand-in for Minecraft 1.15.2 class net.minecraft.tileentity.LockableLootTileEntity: a container that remembers a loot table to fill it from.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public abstract class LockableLootTileEntity extends TileEntity {
    @Nullable
    protected ResourceLocation field_184284_m;

    public void func_189404_a(ResourceLocation lootTableIn, long seedIn) {
        this.field_184284_m = lootTableIn;
    }

    @Nullable
    public ResourceLocation getLootTable() {
        return this.field_184284_m;
    }

}
