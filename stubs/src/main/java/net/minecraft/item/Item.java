// Stand-in for Minecraft 1.15.2 class net.minecraft.item.Item: an item type with its max damage and (Forge) tool types.
package net.minecraft.item;

import java.util.Collections;
import java.util.Set;

import net.minecraftforge.common.ToolType;

public class Item {
    private final int field_77699_b;

    public Item(Item.Properties properties) {
        this.field_77699_b = properties.maxDamage;
    }

    public int func_77612_l() {
        return this.field_77699_b;
    }

    public boolean func_77645_m() {
        return this.field_77699_b > 0;
    }

    // Forge IForgeItem.getToolTypes
    public Set<ToolType> getToolTypes(ItemStack stack) {
        return Collections.emptySet();
    }

    public static class Properties {
        private int maxDamage;

        // maxDamage
        public Item.Properties func_200918_c(int maxDamageIn) {
            this.maxDamage = maxDamageIn;
            return this;
        }
    }
}
