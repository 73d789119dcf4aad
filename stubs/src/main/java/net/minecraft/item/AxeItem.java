// Stand-in for Minecraft 1.15.2 class net.minecraft.item.AxeItem: an axe, whose tool type is AXE.
package net.minecraft.item;

import java.util.Collections;
import java.util.Set;

import net.minecraftforge.common.ToolType;

public class AxeItem extends Item {
    public AxeItem(Item.Properties builder) {
        super(builder);
    }

    @Override
    public Set<ToolType> getToolTypes(ItemStack stack) {
        return Collections.singleton(ToolType.AXE);
    }
}
