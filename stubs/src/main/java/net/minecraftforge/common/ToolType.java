// Stand-in for Forge 1.15.2 (31) class net.minecraftforge.common.ToolType: tool kinds, one instance each.
package net.minecraftforge.common;

public final class ToolType {
    public static final ToolType AXE = new ToolType();

    private ToolType() {
    }
}
