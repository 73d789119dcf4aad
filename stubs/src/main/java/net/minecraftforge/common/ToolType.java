// Stand-in for Forge 1.15.2 (31) class net.minecraftforge.common.ToolType: named tool kinds, one instance per name.
package net.minecraftforge.common;

public final class ToolType {
    public static final ToolType AXE = new ToolType("axe");
    private final String name;

    private ToolType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
