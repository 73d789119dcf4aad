/*
 * Builds a small rock pile around the given position unless the block under it is
 * Blocks.field_150355_j. A central column of STONE rises 3 or 4 blocks, and a 3x3 patch of STONE
 * is laid two blocks under the ocean-floor heightmap. The surrounding 5x5 area gets shorter
 * columns whose block is rolled per cell from STONE, COBBLESTONE, COAL and IRON. Columns go
 * through canPlace, and manhattanDistanceInPlane decides which cells get which kind of column.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationSettings;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;

public class RockFeature extends Feature<NoFeatureConfig>
{
    private static final BlockState STONE = Blocks.field_150348_b.func_176223_P(), COBBLESTONE = Blocks.field_150347_e.func_176223_P(), COAL = Blocks.field_150365_q.func_176223_P(), IRON = Blocks.field_150366_p.func_176223_P();

	public RockFeature(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn)
	{
		super(configFactoryIn);
	}

	@Override
	public boolean func_212245_a(IWorld worldIn, ChunkGenerator<? extends GenerationSettings> generator, Random rand, BlockPos pos, NoFeatureConfig config) 
	{
		if(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150355_j) // Si el bloque de abajo es agua
			return false;
				
		// A height of 3 or 4 bounds the central column and the side columns derived from it.
		int height = rand.nextInt(2) + 3;

		// Centro
		
		for(int i = 0; i < height; i++)
		{
			BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + i, pos.func_177952_p());
			if(canPlace(worldIn.func_180495_p(p).func_177230_c()))
				worldIn.func_180501_a(p, STONE, 1);
		}
		
		// Base	
		for (int x = -1; x <= 1; x++)
		{
			for (int z = -1; z <= 1; z++)
			{
				// These base blocks are set without canPlace, so they replace whatever block is
				// there.
				BlockPos p = new BlockPos(pos.func_177958_n() + x, worldIn.func_201676_a(Heightmap.Type.OCEAN_FLOOR_WG, pos.func_177958_n() + x, pos.func_177952_p() + z) - 2, pos.func_177952_p() + z);
				worldIn.func_180501_a(p, STONE, 1);
			}
		}
		
		for (int x = -2; x <= 2; x++)
		{
			for (int z = -2; z <= 2; z++)
			{
				BlockState state;
				
				// The rolls are chained, each tried only when the earlier ones fail, so the real
				// odds are about 0.5% IRON, 2.0% COAL, 39% COBBLESTONE and 58.5% STONE.
				if(rand.nextFloat() < 0.005f) // 0.5% de probabilidad de hierro
					state = IRON;
				else if(rand.nextFloat() < 0.02f) // 2% de carbón
					state = COAL;
				else if(rand.nextFloat() < 0.4f) // 40% de cobblestone
					state = COBBLESTONE;
				else
					state = STONE;
					
				// Cells at distance 0, 3 or 4 get nothing in this loop, although a block state is
				// still rolled for them.
				int dist = this.manhattanDistanceInPlane(pos, new BlockPos(pos.func_177958_n() + x, pos.func_177956_o() , pos.func_177952_p() + z));

				int wgHeight = worldIn.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos.func_177958_n() + x, pos.func_177952_p() + z);
								
				// Lados
				if(dist == 1 && Math.abs(wgHeight - pos.func_177956_o()) < 2)
				{
					int newHeight = height - (1 + rand.nextInt(height - 2));
					for(int i = 0; i < newHeight; i++)
					{
						BlockPos p = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o() + i, pos.func_177952_p() + z);
						if(canPlace(worldIn.func_180495_p(p).func_177230_c()))
							worldIn.func_180501_a(p, state, 1);
					}
				}
				// Esquinas
				else if(dist == 2)
				{
					// The four cells two blocks out along an axis get 0 or 1 block placed at the
					// surface height.
					if(Math.abs(x) == 2 || Math.abs(z) == 2)
					{
						int newHeight = rand.nextInt(2);
						for(int i = 0; i < newHeight; i++)
						{
							BlockPos p = new BlockPos(pos.func_177958_n() + x, wgHeight + i, pos.func_177952_p() + z);
							if(canPlace(worldIn.func_180495_p(p).func_177230_c()))
								worldIn.func_180501_a(p, state, 1);
						}
					}
					else
					{
						// The diagonal neighbours get 0 to 2 blocks at the surface; with a height
						// of 3 there is a 75% chance the count is limited to 0 or 1.
						int newHeight;
						
						if(height == 3 && rand.nextFloat() < 0.75f)
							newHeight = rand.nextInt(2);
						else
							newHeight = rand.nextInt(2) + 1;

						for(int i = 0; i < newHeight; i++)
						{
							BlockPos p = new BlockPos(pos.func_177958_n() + x, wgHeight + i, pos.func_177952_p() + z);
							if(canPlace(worldIn.func_180495_p(p).func_177230_c()))
								worldIn.func_180501_a(p, state, 1);
						}
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Ignores the vertical coordinate: origin (0,64,0) and destiny (2,70,-1) give 3.
	 */
	public int manhattanDistanceInPlane(BlockPos origin, BlockPos destiny)
	{
		float dx = Math.abs(destiny.func_177958_n() - origin.func_177958_n());
		float dz = Math.abs(destiny.func_177952_p() - origin.func_177952_p());
		
		return (int) (dx + dz);
	}

	/**
	 * True for Blocks.field_150350_a and for any block in either tag, so the columns leave every
	 * other block in place.
	 */
	public boolean canPlace(Block block)
	{
		return 	block == Blocks.field_150350_a || 
				block.func_203417_a(BlockTags.field_206952_E) ||  // Terrain blocks
				block.func_203417_a(BlockTags.field_226149_I_); // Replacement groundcover blocks
	}
}
