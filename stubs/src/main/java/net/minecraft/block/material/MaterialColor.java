// Stand-in for Minecraft 1.15.2 class net.minecraft.block.material.MaterialColor: map colours (only those named; no colour values, nothing draws maps).
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151658_d = new MaterialColor();

    private MaterialColor() {
    }
}
