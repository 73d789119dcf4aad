// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.jigsaw.JigsawManager: starts a jigsaw structure with one element of a pool, standing on the surface.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class JigsawManager {
    // REGISTRY
    public static final JigsawPatternRegistry field_214891_a = new JigsawPatternRegistry();

    // addPieces: a start element of the pool by weight, a random rotation, lifted onto the WORLD_SURFACE_WG
    // height at its centre. Elements are not chained: the stand-in's templates hold no jigsaw blocks.
    public static void func_214889_a(ResourceLocation startPool, int maxDepth, JigsawManager.IPieceFactory factory, ChunkGenerator<?> generator,
            TemplateManager templateManager, BlockPos pos, List<StructurePiece> pieces, Random rand) {
        JigsawPiece element = field_214891_a.func_214933_a(startPool).func_214944_a(rand);
        if (element == null) {
            return;
        }
        Rotation rotation = Rotation.func_222466_a(rand);
        int delta = element.func_214850_d();
        AbstractVillagePiece piece = factory.create(templateManager, element, pos, delta, rotation,
                element.func_214852_a(templateManager, pos, rotation));
        MutableBoundingBox box = piece.func_74874_b();
        int x = (box.field_78893_d + box.field_78897_a) / 2;
        int z = (box.field_78892_f + box.field_78896_c) / 2;
        int y = generator.func_222532_b(x, z, Heightmap.Type.WORLD_SURFACE_WG);
        piece.func_181138_a(0, y - (box.field_78895_b + delta), 0);
        pieces.add(piece);
    }

    public interface IPieceFactory {
        AbstractVillagePiece create(TemplateManager templateManager, JigsawPiece piece, BlockPos pos, int groundLevelDelta, Rotation rotation, MutableBoundingBox bounds);
    }
}
