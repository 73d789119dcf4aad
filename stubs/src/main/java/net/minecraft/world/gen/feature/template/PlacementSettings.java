// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.template.PlacementSettings: rotation, mirror, pivot, clipping box and processors of a template placement.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private BlockPos centerOffset = BlockPos.field_177992_a;
    private MutableBoundingBox boundingBox;
    private final List<StructureProcessor> processors = new ArrayList<>();

    // setMirror
    public PlacementSettings func_186214_a(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    // setRotation
    public PlacementSettings func_186220_a(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    // setCenterOffset: the pivot of the rotation, relative to the template origin
    public PlacementSettings func_207665_a(BlockPos pivot) {
        this.centerOffset = pivot;
        return this;
    }

    // setBoundingBox: only blocks inside it are placed (null: all)
    public PlacementSettings func_186223_a(@Nullable MutableBoundingBox box) {
        this.boundingBox = box;
        return this;
    }

    // addProcessor
    public PlacementSettings func_215222_a(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }

    // getMirror
    public Mirror func_186212_b() {
        return mirror;
    }

    // getRotation
    public Rotation func_186215_c() {
        return rotation;
    }

    // getCenterOffset
    public BlockPos func_207664_d() {
        return centerOffset;
    }

    // getBoundingBox
    @Nullable
    public MutableBoundingBox func_186213_g() {
        return boundingBox;
    }

    // getProcessors
    public List<StructureProcessor> func_215215_i() {
        return processors;
    }
}
