// Stand-in for Minecraft 1.15.2 class net.minecraft.state.properties.BlockStateProperties: shared property objects (one object per property, reused by every block class that has it).
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

/**
 * Minecraft's class holds many more shared properties; only those listed below exist here.
 */
public class BlockStateProperties {
    public static final BooleanProperty field_208189_r = BooleanProperty.func_177716_a("in_wall");
    public static final BooleanProperty field_208193_t = BooleanProperty.func_177716_a("open");
    public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
    public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged");
    public static final BooleanProperty field_208513_ap = BooleanProperty.func_177716_a("persistent");
    public static final EnumProperty<Direction.Axis> field_208148_A = EnumProperty.func_177709_a("axis", Direction.Axis.class);
    public static final BooleanProperty field_208149_B = BooleanProperty.func_177716_a("up");
    public static final BooleanProperty field_208151_D = BooleanProperty.func_177716_a("north");
    public static final BooleanProperty field_208152_E = BooleanProperty.func_177716_a("east");
    public static final BooleanProperty field_208153_F = BooleanProperty.func_177716_a("south");
    public static final BooleanProperty field_208154_G = BooleanProperty.func_177716_a("west");
    public static final DirectionProperty field_208157_J = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
    public static final EnumProperty<DoubleBlockHalf> field_208163_P = EnumProperty.func_177709_a("half", DoubleBlockHalf.class);
    public static final EnumProperty<Half> field_208164_Q = EnumProperty.func_177709_a("half", Half.class);
    public static final EnumProperty<SlabType> field_208145_at = EnumProperty.func_177709_a("type", SlabType.class);
    public static final EnumProperty<StructureMode> field_208147_av = EnumProperty.func_177709_a("mode", StructureMode.class);
    public static final IntegerProperty field_208129_ad = IntegerProperty.func_177719_a("layers", 1, 8);
    public static final IntegerProperty field_208132_ag = IntegerProperty.func_177719_a("level", 0, 15);
    public static final IntegerProperty field_208137_al = IntegerProperty.func_177719_a("stage", 0, 1);
    public static final IntegerProperty field_208514_aq = IntegerProperty.func_177719_a("distance", 1, 7);
}
