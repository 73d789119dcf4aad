// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.foliageplacer.AcaciaFoliagePlacer: acacia canopy settings.
package net.minecraft.world.gen.foliageplacer;

public class AcaciaFoliagePlacer extends FoliagePlacer {
    public AcaciaFoliagePlacer(int radius, int radiusRandom) {
        super(radius, radiusRandom);
    }
}
