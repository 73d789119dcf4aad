// Stand-in for Minecraft 1.15.2 class net.minecraft.state.AbstractProperty: name and value class of a property (compared by identity).
package net.minecraft.state;

import java.util.Optional;

public abstract class AbstractProperty<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> field_177704_a;
    private final String field_177703_b;

    protected AbstractProperty(String name, Class<T> valueClass) {
        this.field_177704_a = valueClass;
        this.field_177703_b = name;
    }

    @Override
    public String func_177701_a() {
        return this.field_177703_b;
    }

    @Override
    public Class<T> func_177699_b() {
        return this.field_177704_a;
    }

    @Override
    public Optional<T> func_185929_b(String value) {
        for (T t : this.func_177700_c()) {
            if (this.func_177702_a(t).equals(value)) {
                return Optional.of(t);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        // Minecraft's text also lists the value class between the name and the values; this one
        // leaves it out.
        return this.getClass().getSimpleName() + "{name=" + this.field_177703_b + ", values=" + this.func_177700_c() + "}";
    }
}
