// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.jigsaw.JigsawPatternRegistry: jigsaw pools by name, holding minecraft:empty from the start.
package net.minecraft.world.gen.feature.jigsaw;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class JigsawPatternRegistry {
    private static final ResourceLocation EMPTY = new ResourceLocation("empty");
    private final Map<ResourceLocation, JigsawPattern> pools = new HashMap<>();

    public JigsawPatternRegistry() {
        func_214932_a(new JigsawPattern(EMPTY, EMPTY, ImmutableList.of(), JigsawPattern.PlacementBehaviour.RIGID));
    }

    // register: replaces a pool of the same name
    public void func_214932_a(JigsawPattern pattern) {
        pools.put(pattern.func_214947_b(), pattern);
    }

    // get: an unknown name gives the empty pool
    public JigsawPattern func_214933_a(ResourceLocation name) {
        JigsawPattern pattern = pools.get(name);
        return pattern != null ? pattern : pools.get(EMPTY);
    }
}
