// Stand-in for Minecraft 1.15.2 class net.minecraft.entity.player.PlayerEntity: a (never creative) player; concrete so tests can make one.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public PlayerEntity(World worldIn) {
        super(worldIn);
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }
}
