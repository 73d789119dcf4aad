/*
 * Supplies the tree grown from a palm sapling. A single shared configuration, with a palm log
 * trunk and palm leaves in a blob foliage shape, is handed to the palm tree feature.
 */
package com.cysavik.dynamic_world.world.gen.feature.trees;

import com.cysavik.dynamic_world.init.BlockInitNew;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Random;

import net.minecraft.block.trees.Tree;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.TreeFeatureConfig;
import net.minecraft.world.gen.foliageplacer.BlobFoliagePlacer;
import net.minecraftforge.common.IPlantable;

public class PalmTree extends Tree
{
	/**
	 * Built once when the class is initialised, so the BlockInitNew entries must be available by
	 * then; the sapling cast throws ClassCastException if that block is not IPlantable.
	 */
	public static final TreeFeatureConfig PALM_TREE_CONFIG = 
			new TreeFeatureConfig.Builder(
					new SimpleBlockStateProvider(BlockInitNew.PALM_LOG.get().func_176223_P()), 
					new SimpleBlockStateProvider(BlockInitNew.PALM_LEAVES.get().func_176223_P()), 
					new BlobFoliagePlacer(3, 0))
					.func_225569_d_(5).func_227354_b_(2).func_227360_i_(1)
					.func_227362_k_(0).setSapling((IPlantable) BlockInitNew.PALM_SAPLING.get()).func_225568_b_();

	@Override
	protected ConfiguredFeature<TreeFeatureConfig, ?> func_225546_b_(Random randomIn, boolean largeHive)
	{
		// Both arguments are ignored, so every growth yields the same configured feature.
		return DynamicWorldFeatures.PALM_TREE.func_225566_b_(PALM_TREE_CONFIG);
	}
}
