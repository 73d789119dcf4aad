// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.template.Template: the blocks of a structure file, placed rotated about a pivot through processors.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;

public class Template {
    private final List<BlockInfo> blocks = new ArrayList<>();
    private BlockPos size = BlockPos.field_177992_a;

    // read: size, palette and blocks of a structure file (block entity data keeps its strings)
    public void read(CompoundBinaryTag tag) {
        ListBinaryTag sizeTag = tag.getList("size");
        size = new BlockPos(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
        ListBinaryTag paletteTag = tag.getList("palette");
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) {
            CompoundBinaryTag entry = paletteTag.getCompound(i);
            CompoundBinaryTag properties = entry.getCompound("Properties");
            Map<String, String> values = new LinkedHashMap<>();
            for (String key : properties.keySet()) {
                values.put(key, properties.getString(key));
            }
            palette.add(BlockState.byName(entry.getString("Name"), values));
        }
        ListBinaryTag blocksTag = tag.getList("blocks");
        for (int i = 0; i < blocksTag.size(); i++) {
            CompoundBinaryTag entry = blocksTag.getCompound(i);
            ListBinaryTag pos = entry.getList("pos");
            CompoundNBT nbt = null;
            if (entry.get("nbt") instanceof CompoundBinaryTag) {
                nbt = new CompoundNBT();
                CompoundBinaryTag data = entry.getCompound("nbt");
                for (String key : data.keySet()) {
                    BinaryTag value = data.get(key);
                    // Only string entries of block entity data are kept, unlike the real Template,
                    // which keeps the whole compound.
                    if (value instanceof StringBinaryTag) {
                        nbt.func_74778_a(key, ((StringBinaryTag) value).value());
                    }
                }
            }
            blocks.add(new BlockInfo(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), palette.get(entry.getInt("state")), nbt));
        }
    }

    // getSize
    public BlockPos func_186259_a() {
        return size;
    }

    // getTransformedPos: pos in the template -> offset from the placement origin (mirror, then rotation about the pivot)
    public static BlockPos func_186266_a(PlacementSettings settings, BlockPos pos) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        switch (settings.func_186212_b()) {
            case LEFT_RIGHT:
                z = -z;
                break;
            case FRONT_BACK:
                x = -x;
                break;
            default:
                break;
        }
        int px = settings.func_207664_d().func_177958_n();
        int pz = settings.func_207664_d().func_177952_p();
        switch (settings.func_186215_c()) {
            case COUNTERCLOCKWISE_90:
                return new BlockPos(px - pz + z, y, px + pz - x);
            case CLOCKWISE_90:
                return new BlockPos(px + pz - z, y, pz - px + x);
            case CLOCKWISE_180:
                return new BlockPos(px + px - x, y, pz + pz - z);
            default:
                return new BlockPos(x, y, z);
        }
    }

    // getMutableBoundingBox: the box the template fills when placed at start with these settings
    public MutableBoundingBox func_215388_b(PlacementSettings settings, BlockPos start) {
        BlockPos a = func_186266_a(settings, BlockPos.field_177992_a);
        BlockPos b = func_186266_a(settings, new BlockPos(size.func_177958_n() - 1, size.func_177956_o() - 1, size.func_177952_p() - 1));
        return new MutableBoundingBox(
                Math.min(a.func_177958_n(), b.func_177958_n()) + start.func_177958_n(),
                Math.min(a.func_177956_o(), b.func_177956_o()) + start.func_177956_o(),
                Math.min(a.func_177952_p(), b.func_177952_p()) + start.func_177952_p(),
                Math.max(a.func_177958_n(), b.func_177958_n()) + start.func_177958_n(),
                Math.max(a.func_177956_o(), b.func_177956_o()) + start.func_177956_o(),
                Math.max(a.func_177952_p(), b.func_177952_p()) + start.func_177952_p());
    }

    // addBlocksToWorld: places every block the processors keep, inside the settings' box; false for an empty template
    public boolean func_189962_a(IWorld world, BlockPos pos, PlacementSettings settings, int flags) {
        // The real method also returns false when a size axis is zero or nothing is left to place;
        // here only an empty block list gives false.
        if (blocks.isEmpty()) {
            return false;
        }
        MutableBoundingBox box = settings.func_186213_g();
        for (BlockInfo info : blocks) {
            BlockInfo current = new BlockInfo(func_186266_a(settings, info.field_186242_a).func_177971_a(pos), info.field_186243_b, info.field_186244_c);
            for (StructureProcessor processor : settings.func_215215_i()) {
                if (current != null) {
                    current = processor.func_215194_a(world, pos, info, current, settings);
                }
            }
            if (current != null && (box == null || box.func_175898_b(current.field_186242_a))) {
                // Places the stored state as is; the real Template also mirrors and rotates each
                // state, loads block entity data into the placed block and adds the template's
                // entities.
                world.func_180501_a(current.field_186242_a, current.field_186243_b, flags);
            }
        }
        return true;
    }

    // the DATA structure blocks, at their world positions inside the settings' box, before processors; each has its NBT
    public List<BlockInfo> dataMarkers(BlockPos pos, PlacementSettings settings) {
        List<BlockInfo> found = new ArrayList<>();
        MutableBoundingBox box = settings.func_186213_g();
        for (BlockInfo info : blocks) {
            if (info.field_186243_b.func_177230_c() == Blocks.field_185779_df && info.field_186244_c != null
                    && "DATA".equals(info.field_186244_c.func_74779_i("mode"))) {
                BlockPos at = func_186266_a(settings, info.field_186242_a).func_177971_a(pos);
                if (box == null || box.func_175898_b(at)) {
                    found.add(new BlockInfo(at, info.field_186243_b, info.field_186244_c));
                }
            }
        }
        return found;
    }

    public static class BlockInfo {
        public final BlockPos field_186242_a;
        public final BlockState field_186243_b;
        @Nullable
        public final CompoundNBT field_186244_c;

        public BlockInfo(BlockPos pos, BlockState state, @Nullable CompoundNBT nbt) {
            this.field_186242_a = pos;
            this.field_186243_b = state;
            this.field_186244_c = nbt;
        }
    }
}
