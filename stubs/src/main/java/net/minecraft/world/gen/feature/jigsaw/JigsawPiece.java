// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.jigsaw.JigsawPiece: an element of a jigsaw pool that can be placed.
package net.minecraft.world.gen.feature.jigsaw;

import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class JigsawPiece {
    // getBoundingBox
    public abstract MutableBoundingBox func_214852_a(TemplateManager templateManager, BlockPos pos, Rotation rotation);

    // place: the part inside box
    public abstract boolean func_225575_a_(TemplateManager templateManager, IWorld world, ChunkGenerator<?> generator, BlockPos pos, Rotation rotation, MutableBoundingBox box, Random rand);

    // handleDataMarker: info holds the marker's world position and data
    protected void func_214846_a(IWorld world, Template.BlockInfo info, BlockPos pos, Rotation rotation, Random rand, MutableBoundingBox box) {
    }

    // getGroundLevelDelta
    public int func_214850_d() {
        return 1;
    }
}
