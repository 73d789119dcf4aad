/*
 * Places a shrub through DesertIslandFeature.placeShrub using the config's two block states. It
 * first rejects a base whose block below is Blocks.field_150355_j, has Material.field_151576_e, or
 * belongs to BlockTags.field_206952_E.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.feature.Feature;

public class ShrubFeature extends Feature<MultiBlockStateFeatureConfig>
{
	public ShrubFeature(Function<Dynamic<?>, ? extends MultiBlockStateFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, MultiBlockStateFeatureConfig config)
	{
		if(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j) // Si el bloque de abajo es agua
			return false;
		
		if(worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151576_e) // Si el bloque de abajo es roca
			return false;
		
		// This is the same tag that RockFeature.canPlace lets rocks replace.
		if(BlockTags.field_206952_E.func_199685_a_(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c())) // Si el bloque de abajo es de terrain
			return false;
		
		// Getting past the three checks always reports success, whatever this call does.
		DesertIslandFeature.placeShrub(worldIn, pos, config.state1, config.state2, rand, 2);
		
		return true;
	}

}
