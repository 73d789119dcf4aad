// Stand-in for Forge net.minecraftforge.event.entity.player.PlayerInteractEvent: a player interacts with a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PlayerInteractEvent extends PlayerEvent {
    protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        super(player);
    }

    public World getWorld() {
        return getPlayer().field_70170_p;
    }

    /** Right-click on a block, posted on the FORGE bus. */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
            super(player, hand, pos, face);
        }
    }
}
