// Stand-in for Minecraft 1.15.2 class net.minecraft.tags.Tag: a set of elements.
package net.minecraft.tags;

import com.google.common.collect.ImmutableSet;

public class Tag<T> {
    private final ImmutableSet<T> field_199889_b;

    public Tag(ImmutableSet<T> values) {
        this.field_199889_b = values;
    }

    public boolean func_199685_a_(T itemIn) {
        return this.field_199889_b.contains(itemIn);
    }
}
