// Stand-in for Minecraft 1.15.2 class net.minecraft.block.material.Material: what a block is made of, with its vanilla flags.
package net.minecraft.block.material;

/**
 * Carries only three of vanilla's material flags; solidity, flammability, replaceability, tool
 * need, push reaction and map colour have no counterpart in this stub.
 */
public final class Material {
    // flags: liquid, blocksMovement, opaque
    public static final Material field_151579_a = new Material(false, false, false); // AIR
    public static final Material field_151585_k = new Material(false, false, false); // PLANTS
    public static final Material field_151582_l = new Material(false, false, false); // TALL_PLANTS
    public static final Material field_151586_h = new Material(true, false, false); // WATER
    public static final Material field_151597_y = new Material(false, false, false); // SNOW (layer)
    public static final Material field_151581_o = new Material(false, false, false); // FIRE
    public static final Material field_151594_q = new Material(false, false, false); // MISCELLANEOUS
    public static final Material field_151578_c = new Material(false, true, true); // EARTH
    public static final Material field_151577_b = new Material(false, true, true); // ORGANIC
    public static final Material field_151595_p = new Material(false, true, true); // SAND
    public static final Material field_151575_d = new Material(false, true, true); // WOOD
    public static final Material field_151584_j = new Material(false, true, false); // LEAVES
    public static final Material field_151592_s = new Material(false, true, false); // GLASS
    public static final Material field_151576_e = new Material(false, true, true); // ROCK
    public static final Material field_151573_f = new Material(false, true, true); // IRON
    public static final Material field_151596_z = new Material(false, true, true); // SNOW_BLOCK
    public static final Material field_151572_C = new Material(false, true, true); // GOURD

    private final boolean liquid;
    private final boolean blocksMovement;
    private final boolean opaque;

    private Material(boolean liquid, boolean blocksMovement, boolean opaque) {
        this.liquid = liquid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
    }

    public boolean func_76224_d() {
        return this.liquid;
    }

    public boolean func_76230_c() {
        return this.blocksMovement;
    }

    public boolean func_76218_k() {
        return this.opaque;
    }
}
