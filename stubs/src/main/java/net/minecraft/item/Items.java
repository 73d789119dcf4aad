// Stand-in for Minecraft 1.15.2 class net.minecraft.item.Items: the vanilla items the tests hold.
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties());
    public static final Item field_151036_c = new AxeItem(new Item.Properties().func_200918_c(250));
    public static final Item field_151055_y = new Item(new Item.Properties());
}
