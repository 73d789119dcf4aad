// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.jigsaw.JigsawPattern: a named pool of jigsaw elements, each listed as often as its weight.
package net.minecraft.world.gen.feature.jigsaw;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class JigsawPattern {
    private final ResourceLocation name;
    private final ImmutableList<JigsawPiece> pieces;

    /**
     * The fallback is dropped and the behaviour is not applied to the elements. Minecraft keeps
     * the fallback and sets each element's placement behaviour.
     */
    public JigsawPattern(ResourceLocation name, ResourceLocation fallback, List<Pair<JigsawPiece, Integer>> weightedPieces, JigsawPattern.PlacementBehaviour behaviour) {
        this.name = name;
        ImmutableList.Builder<JigsawPiece> builder = ImmutableList.builder();
        for (Pair<JigsawPiece, Integer> pair : weightedPieces) {
            for (int i = 0; i < pair.getSecond(); i++) {
                builder.add(pair.getFirst());
            }
        }
        this.pieces = builder.build();
    }

    // getName
    public ResourceLocation func_214947_b() {
        return name;
    }

    // getRandomPiece: null for an empty pool
    @Nullable
    public JigsawPiece func_214944_a(Random rand) {
        return pieces.isEmpty() ? null : pieces.get(rand.nextInt(pieces.size()));
    }

    public enum PlacementBehaviour {
        RIGID
    }
}
