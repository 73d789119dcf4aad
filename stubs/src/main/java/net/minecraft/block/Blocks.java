// Stand-in for Minecraft 1.15.2 class net.minecraft.block.Blocks: the vanilla blocks the code, data files and tests use, each registered as minecraft:<id> at class init.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Air is a plain Block here, so Block's shape method gives it the full cube. In Minecraft, air
     * is an AirBlock with an empty shape.
     */
    public static final Block field_150350_a = register("air", new Block(p(Material.field_151579_a).func_200942_a()));
    public static final Block field_150348_b = register("stone", new Block(p(Material.field_151576_e)));
    /**
     * Grass block, podzol and mycelium are plain Blocks here with no properties, so byName drops a
     * serialised snowy value, and random ticks on grass block and mycelium do nothing. In
     * Minecraft these blocks carry a snowy property, and grass block and mycelium spread or decay
     * on random ticks.
     */
    public static final Block field_196658_i = register("grass_block", new Block(p(Material.field_151577_b).func_200944_c()));
    public static final Block field_150346_d = register("dirt", new Block(p(Material.field_151578_c)));
    public static final Block field_196660_k = register("coarse_dirt", new Block(p(Material.field_151578_c)));
    public static final Block field_196661_l = register("podzol", new Block(p(Material.field_151578_c)));
    public static final Block field_150347_e = register("cobblestone", new Block(p(Material.field_151576_e)));
    public static final Block field_196662_n = register("oak_planks", new Block(p(Material.field_151575_d)));
    public static final Block field_196674_t = register("oak_sapling", new SaplingBlock(p(Material.field_151585_k).func_200942_a().func_200944_c()));
    public static final Block field_196679_x = register("acacia_sapling", new SaplingBlock(p(Material.field_151585_k).func_200942_a().func_200944_c()));
    public static final Block field_150355_j = register("water", new FlowingFluidBlock(p(Material.field_151586_h).func_200942_a()));
    public static final Block field_150354_m = register("sand", new Block(p(Material.field_151595_p)));
    public static final Block field_196611_F = register("red_sand", new Block(p(Material.field_151595_p)));
    public static final Block field_150352_o = register("gold_ore", new Block(p(Material.field_151576_e)));
    public static final Block field_150366_p = register("iron_ore", new Block(p(Material.field_151576_e)));
    public static final Block field_150365_q = register("coal_ore", new Block(p(Material.field_151576_e)));
    public static final Block field_196617_K = register("oak_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_196618_L = register("spruce_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_196619_M = register("birch_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_196620_N = register("jungle_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_196621_O = register("acacia_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_196623_P = register("dark_oak_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_203204_R = register("stripped_spruce_log", new LogBlock(MaterialColor.field_151658_d, p(Material.field_151575_d)));
    public static final Block field_196626_Q = register("oak_wood", new RotatedPillarBlock(p(Material.field_151575_d)));
    public static final Block field_196637_U = register("acacia_wood", new RotatedPillarBlock(p(Material.field_151575_d)));
    public static final Block field_209389_ab = register("stripped_oak_wood", new RotatedPillarBlock(p(Material.field_151575_d)));
    public static final Block field_196642_W = register("oak_leaves", leaves());
    public static final Block field_196645_X = register("spruce_leaves", leaves());
    public static final Block field_196647_Y = register("birch_leaves", leaves());
    public static final Block field_196648_Z = register("jungle_leaves", leaves());
    public static final Block field_196572_aa = register("acacia_leaves", leaves());
    public static final Block field_196574_ab = register("dark_oak_leaves", leaves());
    public static final Block field_150322_A = register("sandstone", new Block(p(Material.field_151576_e)));
    public static final Block field_196583_aj = register("chiseled_sandstone", new Block(p(Material.field_151576_e)));
    public static final Block field_196605_bc = register("dandelion", new FlowerBlock(p(Material.field_151585_k).func_200942_a()));
    public static final Block field_196606_bd = register("poppy", new FlowerBlock(p(Material.field_151585_k).func_200942_a()));
    public static final Block field_150340_R = register("gold_block", new Block(p(Material.field_151573_f)));
    public static final Block field_150475_bE = register("emerald_block", new Block(p(Material.field_151573_f)));
    /**
     * Fire is a plain Block here, with no age property and no spreading. Minecraft's FireBlock has
     * an age property, spreads and burns out.
     */
    public static final Block field_150480_ab = register("fire", new Block(p(Material.field_151581_o).func_200942_a().func_200944_c()));
    public static final Block field_150476_ad = register("oak_stairs", new StairsBlock(() -> Blocks.field_196662_n.func_176223_P(), p(Material.field_151575_d)));
    public static final Block field_150486_ae = register("chest", new ChestBlock(p(Material.field_151575_d)));
    /**
     * Farmland here has no moisture property and an empty random tick. Minecraft's FarmlandBlock
     * keeps a moisture level and can turn back to dirt.
     */
    public static final Block field_150458_ak = register("farmland", new Block(p(Material.field_151578_c).func_200944_c()));
    public static final Block field_180413_ao = register("oak_door", new DoorBlock(p(Material.field_151575_d).func_226896_b_()));
    public static final Block field_196663_cq = register("oak_pressure_plate", new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, p(Material.field_151575_d).func_200942_a()));
    public static final Block field_150433_aE = register("snow", new SnowBlock(p(Material.field_151597_y).func_200944_c()));
    public static final Block field_196604_cC = register("snow_block", new Block(p(Material.field_151596_z)));
    public static final Block field_180407_aO = register("oak_fence", new FenceBlock(p(Material.field_151575_d)));
    public static final Block field_180408_aP = register("spruce_fence", new FenceBlock(p(Material.field_151575_d)));
    public static final Block field_150423_aK = register("pumpkin", new Block(p(Material.field_151572_C)));
    public static final Block field_150424_aL = register("netherrack", new Block(p(Material.field_151576_e)));
    public static final Block field_150425_aM = register("soul_sand", new Block(p(Material.field_151595_p)));
    public static final Block field_196823_gx = register("red_stained_glass", new Block(p(Material.field_151592_s).func_226896_b_()));
    public static final Block field_196636_cW = register("oak_trapdoor", new TrapDoorBlock(p(Material.field_151575_d).func_226896_b_()));
    public static final Block field_150391_bh = register("mycelium", new Block(p(Material.field_151577_b).func_200944_c()));
    public static final Block field_180390_bo = register("oak_fence_gate", new FenceGateBlock(p(Material.field_151575_d)));
    public static final Block field_196689_eF = register("oak_button", new WoodButtonBlock(p(Material.field_151594_q).func_200942_a()));
    public static final Block field_196622_bq = register("oak_slab", new SlabBlock(p(Material.field_151575_d)));
    public static final Block field_196640_bx = register("sandstone_slab", new SlabBlock(p(Material.field_151576_e)));
    public static final Block field_150372_bz = register("sandstone_stairs", new StairsBlock(() -> Blocks.field_150322_A.func_176223_P(), p(Material.field_151576_e)));
    public static final Block field_196814_hQ = register("magma_block", new Block(p(Material.field_151576_e).func_200944_c()));
    public static final Block field_185779_df = register("structure_block", new StructureBlock(p(Material.field_151573_f)));
    public static final Block field_222417_lF = register("sandstone_wall", new WallBlock(p(Material.field_151576_e)));

    private static Block.Properties p(Material material) {
        return Block.Properties.func_200945_a(material);
    }

    private static Block leaves() {
        return new LeavesBlock(p(Material.field_151584_j).func_200944_c().func_226896_b_());
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation("minecraft", id)));
        return block;
    }
}
