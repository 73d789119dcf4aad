// Stand-in for Minecraft 1.15.2 class net.minecraft.state.properties.Half: stairs and trapdoor half values.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum Half implements IStringSerializable {
    TOP("top"),
    BOTTOM("bottom");

    private final String name;

    Half(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }
}
