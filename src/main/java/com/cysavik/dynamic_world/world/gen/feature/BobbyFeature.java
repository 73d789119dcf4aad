/*
 * Builds a fixed figure of sandstone, slabs, walls, stairs, a chiseled block and two emerald
 * blocks, but only when a 5-by-3 footprint passes isSand. The footprint is checked before anything
 * is written, and one failing block returns false with the world unchanged. Otherwise every block
 * is set with func_202278_a in a fixed order and the method returns true. rand and config are
 * never read, so every accepted spot gets the same figure.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SixWayBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.Half;
import net.minecraft.state.properties.SlabType;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.common.Tags;

public class BobbyFeature extends Feature<NoFeatureConfig> {
    //HEAD 5x4x3
    private final BlockState SANDSTONE = Blocks.field_150322_A.func_176223_P();
    /**
     * The six states are resolved once per instance. Variants such as slab type or stair half are
     * derived with func_206870_a at each call, so the fields themselves are never changed.
     */
    private final BlockState SLAB = Blocks.field_196640_bx.func_176223_P();
    private final BlockState STAIR = Blocks.field_150372_bz.func_176223_P();
    private final BlockState CHISSELED = Blocks.field_196583_aj.func_176223_P();
    private final BlockState WALL = Blocks.field_222417_lF.func_176223_P();
    private final BlockState EMERALD = Blocks.field_150475_bE.func_176223_P();

    public BobbyFeature(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, NoFeatureConfig config) {
        // pos is reassigned here, so every offset below, including the footprint test, is measured
        // from the result of func_177977_b rather than from the incoming origin.
        pos = pos.func_177977_b();
        // Tests arguments (j, 0, i) for j 0..4 and i 0..2, fifteen cells in all.
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 5; ++j) {
                if (!isSand(worldIn.func_180495_p(pos.func_177982_a(j, 0, i)).func_177230_c())) {
                    return false;
                }
            }
        }
        // Fills k 1..3, i 1..3, j 1..2, a core of 18 sandstone cells. This must run first, because
        // later slab, stair and emerald writes at (1,1,2), (3,1,2), (1,3,2), (3,3,2), (1,3,1) and
        // (3,3,1) replace core cells.
        for(int i = 1; i < 4; ++i) {
            for(int j = 1; j < 3; ++j) {
                for(int k = 1; k < 4; ++k) {
                    this.func_202278_a(worldIn, pos.func_177982_a(k,i,j), this.SANDSTONE);
                }
            }
        }

        // Five bottom-type slabs at y 4 and z 1, one layer above the core's top. With x 0..4 they
        // overhang the core by one block on each side.
        for(int i = 0; i < 5; ++i)
        {
            this.func_202278_a(worldIn, pos.func_177982_a(i,4,1), SLAB.func_206870_a(SlabBlock.field_196505_a, SlabType.BOTTOM));
        }
        // The top-type slab at (2,1,0) sits outside the core at z 0, while the other two overwrite
        // core sandstone.
        this.func_202278_a(worldIn, pos.func_177982_a(2,1,0), SLAB.func_206870_a(SlabBlock.field_196505_a, SlabType.TOP));
        this.func_202278_a(worldIn, pos.func_177982_a(1,1,2), SLAB.func_206870_a(SlabBlock.field_196505_a, SlabType.TOP));
        this.func_202278_a(worldIn, pos.func_177982_a(3,1,2), SLAB.func_206870_a(SlabBlock.field_196505_a, SlabType.TOP));

        // The wall pairs at x 0 and x 4 flank the core at y 2..3. Each side sets a different
        // SixWayBlock property to true: field_196490_b on one side and field_196495_y on the
        // other.
        this.func_202278_a(worldIn, pos.func_177982_a(0,2,1), WALL.func_206870_a(SixWayBlock.field_196490_b, true));
        this.func_202278_a(worldIn, pos.func_177982_a(0,3,1), WALL.func_206870_a(SixWayBlock.field_196490_b, true));
        this.func_202278_a(worldIn, pos.func_177982_a(4,2,1), WALL.func_206870_a(SixWayBlock.field_196495_y, true));
        this.func_202278_a(worldIn, pos.func_177982_a(4,3,1), WALL.func_206870_a(SixWayBlock.field_196495_y, true));

        this.func_202278_a(worldIn, pos.func_177982_a(2,2,0), CHISSELED);

        // The stairs get Half.BOTTOM through field_208164_Q. Together with the emeralds they are
        // written last, replacing sandstone in the core's top layer.
        this.func_202278_a(worldIn, pos.func_177982_a(1,3,2), STAIR.func_206870_a(BlockStateProperties.field_208164_Q, Half.BOTTOM));
        this.func_202278_a(worldIn, pos.func_177982_a(3,3,2), STAIR.func_206870_a(BlockStateProperties.field_208164_Q, Half.BOTTOM));
        this.func_202278_a(worldIn, pos.func_177982_a(1,3,1), EMERALD);
        this.func_202278_a(worldIn, pos.func_177982_a(3,3,1), EMERALD);
        return true;
    }

    /**
     * Accepts a block in either Forge's SAND tag or BlockTags.field_203436_u, the same test as
     * DesertIslandFeature.isSand.
     */
    protected static boolean isSand(Block blockIn) {
        return Tags.Blocks.SAND.func_199685_a_(blockIn) || BlockTags.field_203436_u.func_199685_a_(blockIn);
    }
}
