// Stand-in for Forge net.minecraftforge.event.world.SaplingGrowTreeEvent: a sapling is about to grow; DENY stops it.
package net.minecraftforge.event.world;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class SaplingGrowTreeEvent extends Event {
    public SaplingGrowTreeEvent(IWorld world, Random rand, BlockPos pos) {
    }
}
