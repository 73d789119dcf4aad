// Stand-in for Minecraft 1.15.2 class net.minecraft.state.IntegerProperty: values min..max.
package net.minecraft.state;

import java.util.Collection;

import com.google.common.collect.ImmutableSet;

public class IntegerProperty extends AbstractProperty<Integer> {
    private final ImmutableSet<Integer> field_177720_a;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        // Minecraft checks the same two limits but throws a separate message for each one.
        if (min < 0 || max <= min) {
            throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
        }
        ImmutableSet.Builder<Integer> builder = ImmutableSet.builder();
        for (int i = min; i <= max; i++) {
            builder.add(i);
        }
        this.field_177720_a = builder.build();
    }

    public static IntegerProperty func_177719_a(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> func_177700_c() {
        return this.field_177720_a;
    }

    @Override
    public String func_177702_a(Integer value) {
        return value.toString();
    }
}
