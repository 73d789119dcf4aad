/*
 * Builds a snowman at the given position when func_227250_b_ accepts the block beneath it. It
 * stacks two SNOW blocks with PUMPKIN on top, adds two FENCE arms beside the middle block, and
 * puts two Blocks.field_150433_aE states at ground level beside the base. Every block goes through
 * func_202278_a with no check of what is already there.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FenceBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class SnowmanFeature extends Feature<NoFeatureConfig>
{
	private final BlockState SNOW = Blocks.field_196604_cC.func_176223_P();
	private final BlockState PUMPKIN = Blocks.field_150423_aK.func_176223_P();
	private final BlockState FENCE = Blocks.field_180408_aP.func_176223_P();
	
	public SnowmanFeature(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn)
	{ super(configFactoryIn); }
	
	@Override
	public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, NoFeatureConfig config)
	{
		// This is the only test; once it passes all seven blocks are placed and true is returned.
		if(!func_227250_b_(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c()))
			return false;
		this.func_202278_a(worldIn, pos, this.SNOW);
		this.func_202278_a(worldIn, pos.func_177984_a(), this.SNOW);
		this.func_202278_a(worldIn, pos.func_177981_b(2), this.PUMPKIN);
		// The two arms set different fence properties to true, field_196414_y here and
		// field_196411_b on the other side.
		this.func_202278_a(worldIn, pos.func_177982_a(1, 1, 0), FENCE.func_206870_a(FenceBlock.field_196414_y, true));
		this.func_202278_a(worldIn, pos.func_177982_a(-1, 1, 0), FENCE.func_206870_a(FenceBlock.field_196411_b, true));
		this.func_202278_a(worldIn, pos.func_177974_f(), Blocks.field_150433_aE.func_176223_P());
		this.func_202278_a(worldIn, pos.func_177976_e(), Blocks.field_150433_aE.func_176223_P());
		return true;
	}
}
