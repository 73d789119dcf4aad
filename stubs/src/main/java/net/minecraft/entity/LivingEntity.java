// Stand-in for Minecraft 1.15.2 class net.minecraft.entity.LivingEntity: an entity holding items in its hands.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private final Map<Hand, ItemStack> heldItems = new EnumMap<>(Hand.class);

    protected LivingEntity(World worldIn) {
        super(worldIn);
    }

    public ItemStack func_184586_b(Hand hand) {
        ItemStack stack = this.heldItems.get(hand);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        this.heldItems.put(hand, stack);
    }

    public ItemStack func_184614_ca() {
        return this.func_184586_b(Hand.MAIN_HAND);
    }

    public Hand func_184600_cs() {
        return Hand.MAIN_HAND;
    }

    // sendBreakAnimation: vanilla broadcasts an entity status to clients; the stand-in has no clients
    public void func_213334_d(Hand hand) {
    }
}
