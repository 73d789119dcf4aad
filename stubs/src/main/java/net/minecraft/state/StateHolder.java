// Stand-in for Minecraft 1.15.2 class net.minecraft.state.StateHolder: one canonical combination of property values; with/cycle return the canonical neighbour.
package net.minecraft.state;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Table;

public abstract class StateHolder<O, S> {
    protected final O field_206876_a;
    private final ImmutableMap<IProperty<?>, Comparable<?>> field_206877_b;
    private Table<IProperty<?>, Comparable<?>, S> field_206878_c;

    protected StateHolder(O objectIn, ImmutableMap<IProperty<?>, Comparable<?>> propertiesIn) {
        this.field_206876_a = objectIn;
        this.field_206877_b = propertiesIn;
    }

    public <T extends Comparable<T>> S func_177231_a(IProperty<T> property) {
        Collection<T> values = property.func_177700_c();
        Iterator<T> it = values.iterator();
        T current = this.func_177229_b(property);
        while (it.hasNext()) {
            if (it.next().equals(current)) {
                return this.func_206870_a(property, it.hasNext() ? it.next() : values.iterator().next());
            }
        }
        return this.func_206870_a(property, values.iterator().next());
    }

    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        Comparable<?> value = this.field_206877_b.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.field_206876_a);
        }
        return property.func_177699_b().cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S func_206870_a(IProperty<T> property, V value) {
        Comparable<?> current = this.field_206877_b.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.field_206876_a);
        }
        if (current.equals(value)) {
            return (S) this;
        }
        S state = this.field_206878_c.get(property, value);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.field_206876_a + ", it is not an allowed value");
        }
        return state;
    }

    // buildPropertyValueTable: links this state to its neighbours (one value changed)
    public void func_206874_a(Map<Map<IProperty<?>, Comparable<?>>, S> allStates) {
        // Minecraft throws IllegalStateException when this table was already built; a second call
        // here just builds it again.
        Table<IProperty<?>, Comparable<?>, S> table = HashBasedTable.create();
        for (Map.Entry<IProperty<?>, Comparable<?>> entry : this.field_206877_b.entrySet()) {
            IProperty<?> property = entry.getKey();
            for (Comparable<?> value : property.func_177700_c()) {
                if (!value.equals(entry.getValue())) {
                    Map<IProperty<?>, Comparable<?>> key = new java.util.HashMap<>(this.field_206877_b);
                    key.put(property, value);
                    table.put(property, value, allStates.get(key));
                }
            }
        }
        this.field_206878_c = table;
    }

    public ImmutableMap<IProperty<?>, Comparable<?>> func_206871_b() {
        return this.field_206877_b;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        String props = this.field_206877_b.entrySet().stream()
            .map(e -> e.getKey().func_177701_a() + "=" + ((IProperty) e.getKey()).func_177702_a((Comparable) e.getValue()))
            .collect(Collectors.joining(","));
        return this.field_206876_a + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
