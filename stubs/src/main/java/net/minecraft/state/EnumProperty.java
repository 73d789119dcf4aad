// Stand-in for Minecraft 1.15.2 class net.minecraft.state.EnumProperty: enum values named by IStringSerializable.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends AbstractProperty<T> {
    private final ImmutableSet<T> field_177708_a;

    protected EnumProperty(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        // Minecraft's constructor also throws when two values share a serialized name; no such
        // check is made here.
        this.field_177708_a = ImmutableSet.copyOf(allowedValues);
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz) {
        return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override
    public Collection<T> func_177700_c() {
        return this.field_177708_a;
    }

    @Override
    public String func_177702_a(T value) {
        return value.func_176610_l();
    }
}
