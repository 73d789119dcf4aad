// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.placement.IPlacementConfig: a placement's settings.
package net.minecraft.world.gen.placement;

public interface IPlacementConfig {
    NoPlacementConfig field_202468_e = new NoPlacementConfig();
}
