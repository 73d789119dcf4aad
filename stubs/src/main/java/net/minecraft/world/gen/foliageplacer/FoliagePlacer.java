// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.foliageplacer.FoliagePlacer: canopy shape settings of a tree config (no feature here uses it).
package net.minecraft.world.gen.foliageplacer;

public abstract class FoliagePlacer {
    public FoliagePlacer(int radius, int radiusRandom) {
    }
}
