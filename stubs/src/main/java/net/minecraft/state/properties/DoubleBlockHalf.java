// Stand-in for Minecraft 1.15.2 class net.minecraft.state.properties.DoubleBlockHalf: door half values.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

/**
 * toString gives UPPER here; Minecraft's gives upper.
 */
public enum DoubleBlockHalf implements IStringSerializable {
    UPPER("upper"),
    LOWER("lower");

    private final String name;

    DoubleBlockHalf(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }
}
