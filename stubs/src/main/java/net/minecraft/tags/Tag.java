// Stand-in for Minecraft 1.15.2 class net.minecraft.tags.Tag: a named set of elements.
package net.minecraft.tags;

import com.google.common.collect.ImmutableSet;

import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation field_199888_a;
    private final ImmutableSet<T> field_199889_b;

    public Tag(ResourceLocation resourceLocationIn, ImmutableSet<T> values) {
        this.field_199888_a = resourceLocationIn;
        this.field_199889_b = values;
    }

    public boolean func_199685_a_(T itemIn) {
        return this.field_199889_b.contains(itemIn);
    }

    @Override
    public String toString() {
        return "Tag[" + this.field_199888_a + "]";
    }
}
