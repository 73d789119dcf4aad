// Stand-in for Minecraft 1.15.2 class net.minecraft.item.ItemStack: a count of an item with its damage.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.extensions.IForgeItemStack;

public final class ItemStack implements IForgeItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item field_151002_e;
    private int field_77994_a;
    private int damage;

    public ItemStack(Item itemIn) {
        this(itemIn, 1);
    }

    public ItemStack(Item itemIn, int count) {
        this.field_151002_e = itemIn;
        this.field_77994_a = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || this.field_151002_e == null || this.field_151002_e == Items.field_190931_a || this.field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return this.func_190926_b() ? Items.field_190931_a : this.field_151002_e;
    }

    public int func_190916_E() {
        return this.func_190926_b() ? 0 : this.field_77994_a;
    }

    public void func_190918_g(int amount) {
        this.field_77994_a -= amount;
    }

    public boolean func_77984_f() {
        return !this.func_190926_b() && this.field_151002_e.func_77645_m();
    }

    public int func_77952_i() {
        return this.damage;
    }

    public int func_77958_k() {
        return this.func_77973_b().func_77612_l();
    }

    // damageItem: server side only, never in creative (the stand-in player never is); when it breaks the
    // callback runs and the stack shrinks by one
    public <T extends LivingEntity> void func_222118_a(int amount, T entityIn, Consumer<T> onBroken) {
        if (!entityIn.field_70170_p.field_72995_K && this.func_77984_f()) {
            this.damage += amount;
            if (this.damage >= this.func_77958_k()) {
                onBroken.accept(entityIn);
                this.func_190918_g(1);
                this.damage = 0;
            }
        }
    }
}
