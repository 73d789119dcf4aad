// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.foliageplacer.BlobFoliagePlacer: oak-style canopy settings.
package net.minecraft.world.gen.foliageplacer;

public class BlobFoliagePlacer extends FoliagePlacer {
    public BlobFoliagePlacer(int radius, int radiusRandom) {
        super(radius, radiusRandom);
    }
}
