// Stand-in for Minecraft 1.15.2 class net.minecraft.block.Block: a block type with its canonical states and properties.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.Tag;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.extensions.IForgeBlock;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IForgeBlock {
    private static final VoxelShape FULL_CUBE = func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState field_196275_y;
    protected final Material field_149764_J;
    protected final boolean field_149789_z;
    private final boolean solid;

    public Block(Block.Properties properties) {
        this.field_149764_J = properties.material;
        this.field_149789_z = properties.ticksRandomly;
        this.solid = properties.solid;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        this.func_206840_a(builder);
        this.field_176227_L = builder.func_206893_a(BlockState::new);
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    // makeCuboidShape, in 1/16 block units
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D) {
        };
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return this.field_176227_L;
    }

    protected final void func_180632_j(BlockState state) {
        this.field_196275_y = state;
    }

    public final BlockState func_176223_P() {
        return this.field_196275_y;
    }

    public Material getMaterial() {
        return this.field_149764_J;
    }

    public boolean func_149653_t(BlockState state) {
        return this.field_149789_z;
    }

    // isSolid: the Properties flag (cleared by doesNotBlockMovement / notSolid)
    public boolean func_200124_e(BlockState state) {
        return this.solid;
    }

    public boolean func_203417_a(Tag<Block> tag) {
        return tag.func_199685_a_(this);
    }

    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        return true;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return FULL_CUBE;
    }

    // randomTick: reaches the tick only for blocks that tick randomly
    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        // This stub checks random ticking at this point. In Minecraft the world checks it before
        // the call, and Block's randomTick calls tick directly.
        if (this.func_149653_t(state)) {
            this.func_225534_a_(state, worldIn, pos, random);
        }
    }

    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
    }

    // Forge: does this ground (state at pos) sustain the plant growing on its facing side
    public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
        // The facing and the plant's type go unused here, so any plant that is not a BushBlock on
        // valid ground gets the plains ground list. Forge's version switches on the plant type
        // (desert, nether, cave, water, beach, crop) and handles cactus and sugar cane apart.
        if (plantable instanceof BushBlock && ((BushBlock) plantable).func_200014_a_(state, world, pos)) {
            return true;
        }
        return BushBlock.plainsGround(this);
    }

    @Override
    public String toString() {
        return "Block{" + this.getRegistryName() + "}";
    }

    public static class Properties {
        public Material material;
        public boolean ticksRandomly;
        public boolean solid = true;

        private Properties(Material materialIn) {
            this.material = materialIn;
        }

        public static Block.Properties func_200945_a(Material materialIn) {
            return new Block.Properties(materialIn);
        }

        public static Block.Properties func_200950_a(Block blockIn) {
            Block.Properties p = new Block.Properties(blockIn.field_149764_J);
            p.ticksRandomly = blockIn.field_149789_z;
            p.solid = blockIn.solid;
            return p;
        }

        // doesNotBlockMovement (also clears isSolid)
        public Block.Properties func_200942_a() {
            this.solid = false;
            return this;
        }

        // notSolid
        public Block.Properties func_226896_b_() {
            this.solid = false;
            return this;
        }

        // tickRandomly
        public Block.Properties func_200944_c() {
            this.ticksRandomly = true;
            return this;
        }
    }
}
