// Stand-in for Minecraft 1.15.2 class net.minecraft.state.properties.SlabType: slab type values.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

/**
 * toString gives TOP here; Minecraft's gives top.
 */
public enum SlabType implements IStringSerializable {
    TOP("top"),
    BOTTOM("bottom"),
    DOUBLE("double");

    private final String name;

    SlabType(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }
}
