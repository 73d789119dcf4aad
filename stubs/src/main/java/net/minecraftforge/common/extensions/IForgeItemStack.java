// Stand-in for Forge 1.15.2 (31) interface net.minecraftforge.common.extensions.IForgeItemStack: Forge's additions to ItemStack.
package net.minecraftforge.common.extensions;

import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ToolType;

public interface IForgeItemStack {
    default ItemStack getStack() {
        return (ItemStack) this;
    }

    default Set<ToolType> getToolTypes() {
        return this.getStack().func_77973_b().getToolTypes(this.getStack());
    }
}
