// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.foliageplacer.FoliagePlacer: canopy shape settings of a tree config (no feature here uses it).
package net.minecraft.world.gen.foliageplacer;

public abstract class FoliagePlacer {
    protected final int field_227381_a_; // radius
    protected final int field_227382_b_; // radiusRandom

    public FoliagePlacer(int radius, int radiusRandom) {
        this.field_227381_a_ = radius;
        this.field_227382_b_ = radiusRandom;
    }
}
