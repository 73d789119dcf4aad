// Stand-in for Minecraft 1.15.2 class net.minecraft.tags.Tag: a named set of elements (members resolved on first use).
package net.minecraft.tags;

import java.util.Set;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation field_199888_a;
    private final Supplier<Set<T>> field_199889_b;

    public Tag(ResourceLocation resourceLocationIn, Supplier<Set<T>> values) {
        this.field_199888_a = resourceLocationIn;
        this.field_199889_b = Suppliers.memoize(values::get);
    }

    public boolean func_199685_a_(T itemIn) {
        return this.field_199889_b.get().contains(itemIn);
    }

    @Override
    public String toString() {
        return "Tag[" + this.field_199888_a + "]";
    }
}
