// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.jigsaw.SingleJigsawPiece: a jigsaw element that places one template through its processors.
package net.minecraft.world.gen.feature.jigsaw;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.StructureProcessor;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class SingleJigsawPiece extends JigsawPiece {
    protected final ResourceLocation field_214861_a;
    protected final ImmutableList<StructureProcessor> field_214862_b;

    public SingleJigsawPiece(String location) {
        this(location, ImmutableList.of());
    }

    public SingleJigsawPiece(String location, List<StructureProcessor> processors) {
        this.field_214861_a = new ResourceLocation(location);
        this.field_214862_b = ImmutableList.copyOf(processors);
    }

    @Override
    public MutableBoundingBox func_214852_a(TemplateManager templateManager, BlockPos pos, Rotation rotation) {
        return templateManager.func_200220_a(field_214861_a).func_215388_b(new PlacementSettings().func_186220_a(rotation), pos);
    }

    @Override
    public boolean func_225575_a_(TemplateManager templateManager, IWorld world, ChunkGenerator<?> generator, BlockPos pos, Rotation rotation, MutableBoundingBox box, Random rand) {
        Template template = templateManager.func_200220_a(field_214861_a);
        // The only processor added ahead of the element's own is the structure-block ignore one.
        // Minecraft also adds the jigsaw-replacement processor and the processors of the element's
        // placement behaviour.
        PlacementSettings settings = new PlacementSettings().func_186220_a(rotation).func_186223_a(box)
                .func_215222_a(BlockIgnoreStructureProcessor.field_215204_a);
        field_214862_b.forEach(settings::func_215222_a);
        if (!template.func_189962_a(world, pos, settings, 18)) {
            return false;
        }
        for (Template.BlockInfo info : template.dataMarkers(pos, settings)) {
            func_214846_a(world, info, pos, rotation, rand, box);
        }
        return true;
    }

    @Override
    public String toString() {
        return "Single[" + field_214861_a + "]";
    }
}
