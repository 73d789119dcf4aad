/*
 * Grows a palm tree whose trunk can lean sideways and whose crown hangs down at the edges. place
 * first tests a box of positions around the base. It then checks the soil below and the room left
 * under the world's top, and prepares the ground. Next it adds the crown through func_227219_b_
 * when func_214572_g allows it at the top. Last, it stacks the trunk with func_227216_a_ in five
 * segments, each stepping one block sideways until the lean is reached. The overridden
 * func_225557_a_ hands every call to place, and positions go into the changedLogs and
 * changedLeaves sets supplied by the caller.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.init.BlockInitNew;
import com.cysavik.dynamic_world.world.gen.feature.trees.PalmTree;

import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.IWorldGenerationReader;
import net.minecraft.world.gen.feature.AbstractSmallTreeFeature;
import net.minecraft.world.gen.feature.TreeFeatureConfig;
import net.minecraftforge.common.IPlantable;

public class PalmTreeFeature extends AbstractSmallTreeFeature<TreeFeatureConfig>
{
	public PalmTreeFeature(Function<Dynamic<?>, ? extends TreeFeatureConfig> config)
	{
		super(config);
	}

    /**
     * Resolved once when the class is initialised and passed to isSoil to decide whether the block
     * under the base can hold this tree.
     */
    private static final IPlantable SAPLING = (IPlantable) BlockInitNew.PALM_SAPLING.get();
    /**
     * Base trunk height; place adds 0 to 3, so trees start at 8 to 11 blocks.
     */
    protected final int minHeight = 8;

    /**
     * Returns false without placing anything when the space test, the soil test or the height test
     * fails. Otherwise it returns true after placing the trunk, even when the crown was skipped.
     */
    public boolean place(IWorldGenerationReader worldIn, Set<BlockPos> changedLogs, Set<BlockPos> changedLeaves, Random rand, BlockPos pos, MutableBoundingBox boundingBox)
    {
    	int height = this.minHeight + rand.nextInt(4);
        boolean flag = true;
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        int horOffset = 0;
        // The trunk is built in this many segments, and the lean can advance one block after each
        // of the first horOffset of them.
        int vertDivisions = 5;
        int vertLength;
        
        // A vertical direction means no lean; a horizontal one gives a lean of 1 to 4 blocks,
        // which may be reduced further down.
        Direction direction = Direction.func_176741_a(rand);
        if(direction == Direction.UP || direction == Direction.DOWN)
        	horOffset = 0;
        else
        	horOffset = rand.nextInt(4) + 1;
        
        // Scans a square of radius 2 around the base column, and radius 1 at the base level, from
        // y up to y + height + 1; the square is not shifted toward the lean.
        for (int yPos = y; yPos <= y + 1 + height; ++yPos)
        {
            int radius = 2;

            if (yPos == y)
                radius = 1;

            if (yPos >= y + 1 + height - 2)
                radius = 2;

            // Once flag turns false both inner loops stop early, while the outer loop still runs
            // through the remaining levels doing nothing.
            for (int xPos = x - radius; xPos <= x + radius && flag; ++xPos)
                for (int zPos = z - radius; zPos <= z + radius && flag; ++zPos)
                {
                    // Positions below 0, or at or above the world's maximum height, fail the test
                    // just as a position rejected by func_214587_a does.
                    if (yPos >= 0 && yPos < worldIn.getMaxHeight())
                    {
                        if (!func_214587_a(worldIn, new BlockPos(xPos, yPos, zPos)))
                            flag = false;
                    }
                    else
                        flag = false;
                }
        }

        if (!flag)
            return false;
        else
        {
            BlockPos down = pos.func_177977_b();
            // Rounded up so five segments cover the height: 8, 9 or 10 give 2 per segment and 11
            // gives 3.
            vertLength = (int) Math.ceil((float)height / vertDivisions);

            // The second check keeps the trunk top and the leaf above it under the maximum height:
            // with maximum H and height 10, y must be below H - 11.
            if (isSoil(worldIn, down, SAPLING) && y < worldIn.getMaxHeight() - height - 1)
            {
                // The ground below the base is prepared before any log or leaf is placed.
                setDirtAt(worldIn, down, pos);
                
                // Si el nº de logs verticales para poner el desvío es mayor que la altura total del árbol, se sube la altura total
                if(height < (horOffset - 1) * vertLength)
                	height = horOffset * vertLength;
                
                // Máximo desvío que se puede hacer
                int maxHorOffset = (int) Math.ceil((float)height / vertLength) - 1;
                
                // Si el desvío elegido es mayor que el máximo, se desvía el máximo
                if(horOffset > maxHorOffset)
                {
                	// The trunk shifts at most once per segment below the top, so the lean is
                	// capped. Height 8 gives ceil(8/2) - 1 = 3 and height 11 gives ceil(11/3) - 1
                	// = 3, so a rolled lean of 4 drops to 3, while heights 9 and 10 allow 4.
                	horOffset = maxHorOffset;
                }
                
                // The crown centre sits at the full height, displaced horOffset blocks in the lean
                // direction, which is where the trunk's last log ends.
                BlockPos topPos = pos.func_177967_a(direction, horOffset).func_177981_b(height);
                // When this check fails the crown is skipped but the trunk is still placed below.
                if(this.func_214572_g(worldIn, topPos)) // comprueba que las hojas se puedan crear
                {
                	// How far the four outermost fronds hang down, from 1 to 3 blocks.
                	int leavesDownLength = rand.nextInt(3) + 1;
                	
                	// Primera capa de hojas
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, 1, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	// One leaf sits above the top log and eight surround it at the same level,
                	// forming a 3x3 layer.
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(-1, 0, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(1, 0, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, 0, 1), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, 0, -1), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(1, 0, 1), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(1, 0, -1), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(-1, 0, 1), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(-1, 0, -1), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	
                	// Segunda capa de hojas
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(2, 0, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(-2, 0, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, 0, 2), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, 0, -2), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(2, -1, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(-2, -1, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, -1, 2), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	func_227219_b_(worldIn, rand, topPos.func_177982_a(0, -1, -2), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	
                	// Tercera capa de hojas
                	for(int i = 0; i < leavesDownLength; i ++)
                	{
                		// Each frond tip, three blocks out, hangs from one level below the top; a
                		// leavesDownLength of 3 fills the levels one, two and three below it.
                		func_227219_b_(worldIn, rand, topPos.func_177982_a(3, -1 - i, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                		func_227219_b_(worldIn, rand, topPos.func_177982_a(-3, -1 - i, 0), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                		func_227219_b_(worldIn, rand, topPos.func_177982_a(0, -1 - i, 3), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                		func_227219_b_(worldIn, rand, topPos.func_177982_a(0, -1 - i, -3), changedLeaves, boundingBox, PalmTree.PALM_TREE_CONFIG);
                	}
                	
                }
                
                // Logs start at the base position itself, not at the soil block below it.
                BlockPos logPos = new BlockPos(x, y, z);                
                // Troncos. De a partes de vertLength
                for(int i = 1; i <= vertDivisions; i++)
                {
                	// Every segment except the last gets exactly vertLength logs.
                	if(i < vertDivisions) // Si no es la última subdivisión
                	{
                		for(int logHeight = 0; logHeight < vertLength; logHeight ++)
                		{
                			func_227216_a_(worldIn, rand, logPos.func_177981_b(logHeight), changedLogs, boundingBox, PalmTree.PALM_TREE_CONFIG);
                		}
                	}
                	else // Última subdivisión
                	{
                		// The last segment fills the remaining height inclusively: height 9 with
                		// vertLength 2 places logs at y+8 and y+9. For height 11 with vertLength 3
                		// the bound is -1, so nothing is placed here and the fourth segment,
                		// ending at y+11, is the trunk's top.
                		for(int logHeight = 0; logHeight <= height - (vertDivisions - 1) * vertLength; logHeight ++)
                		{
                			func_227216_a_(worldIn, rand, logPos.func_177981_b(logHeight), changedLogs, boundingBox, PalmTree.PALM_TREE_CONFIG);
                		}
                	}
                	
                	// The sideways step happens after each of the first horOffset segments, so
                	// with a lean of 4 the fifth segment stands four blocks over, matching topPos.
                	if(i - 1 < horOffset)
                	{
	                	// El siguiente tronco está a un lado
	                	logPos = logPos.func_177967_a(direction, 1);
                	}
                	
                	// Moves to the start of the next segment, one vertLength higher, after any
                	// sideways step.
                	logPos = logPos.func_177981_b(vertLength);
                }

                return true;
            }
            else
                return false;
        }
    }

	/**
	 * Delegates to place, which takes its log and leaf settings from PalmTree.PALM_TREE_CONFIG for
	 * every block.
	 */
	@Override
	protected boolean func_225557_a_(IWorldGenerationReader generationReader, Random rand, BlockPos pos,
			Set<BlockPos> changedLogs, Set<BlockPos> changedLeaves, MutableBoundingBox boundingBox,
			TreeFeatureConfig config) 
	{
		return this.place((IWorld) generationReader, changedLogs, changedLeaves, rand, pos, boundingBox);
	}
}
