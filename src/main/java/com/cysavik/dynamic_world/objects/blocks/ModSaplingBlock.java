/*
 * Plant block that turns into a tree in two growth steps. Random ticks and the IGrowable callbacks
 * both end in grow. On the first call grow moves STAGE up from 0. On a later call, once Forge
 * allows it, grow lets the supplied Tree place itself.
 */
package com.cysavik.dynamic_world.objects.blocks;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.trees.Tree;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class ModSaplingBlock extends BushBlock implements IGrowable{
	public static final IntegerProperty STAGE = BlockStateProperties.field_208137_al;
	/**
	 * Outline box spanning 2 to 14 on the first and third axes and 0 to 12 on the second.
	 */
	protected static final VoxelShape SHAPE = Block.func_208617_a(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);
	/**
	 * Resolved on each tree growth, so the Tree need not exist when the block is built.
	 */
	private final Supplier<Tree> tree;
	
	public ModSaplingBlock(Supplier<Tree> treeIn, Properties properties) {
		super(properties);
		this.tree = treeIn;
	}
	
	 /**
	  * Accepts only the three listed block types; func_196260_a checks the same three at
	  * pos.func_177977_b().
	  */
	 @Override
	 public boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos) {
	      Block block = state.func_177230_c();
	      return (block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_150354_m);
	   }
	 
	 @Override
	 public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
	      Block block = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c();
	      return (block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_150354_m);
	   }
	
	 @Override
	 public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
	      return SHAPE;
	 }
	 
	 @Override
	 public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
	      super.func_225534_a_(state, worldIn, pos, rand);
	      if (!worldIn.isAreaLoaded(pos, 1)) return; // Forge: prevent loading unloaded chunks when checking neighbor's light
	      // Needs a value of at least 9 at pos.func_177984_a() plus a 1-in-7 roll, as nextInt(7)
	      // gives 0 to 6 and only 0 passes.
	      if (worldIn.func_201696_r(pos.func_177984_a()) >= 9 && rand.nextInt(7) == 0) {
	    	  this.func_225535_a_(worldIn, rand, pos, state);
	      }
	 }
	 
	 // The first growth step only advances the stage; the next one grows the tree
	 public void grow(ServerWorld serverWorld, BlockPos pos, BlockState state, Random rand) {
	      if (state.func_177229_b(STAGE) == 0) {
	    	 // The stage leaves 0, so the next call takes the tree branch.
	    	 serverWorld.func_180501_a(pos, state.func_177231_a(STAGE), 4);
	      } else {
	    	  // A denied Forge sapling event leaves the sapling unchanged.
	    	  if (!ForgeEventFactory.saplingGrowTree(serverWorld, rand, pos)) return;
	    	  this.tree.get().func_225545_a_(serverWorld, serverWorld.func_72863_F().func_201711_g(), pos, state, rand);
	      }
	 }
	 	
	 @Override
	 public void func_225535_a_(ServerWorld serverWorld, Random rand, BlockPos pos, BlockState state) {
		 this.grow(serverWorld, pos, state, rand);
	 }
	 
	 @Override
	 public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
	      return true;
	 }
	 
	 @Override
	 public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, BlockState state) {
		 // Draws from the world's random source; floats in [0, 1) below 0.45 pass, so about 45
		 // calls in 100 succeed.
		 return worldIn.field_73012_v.nextFloat() < 0.45D;
	 }
	 
	 @Override
	 public void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		 // grow reads and cycles STAGE, which needs the property present on every state of this
		 // block.
		 builder.func_206894_a(STAGE);
	 }
		
}
