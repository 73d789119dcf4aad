// Stand-in for Minecraft 1.15.2 class net.minecraft.state.StateContainer: every state of an owner, one per property combination.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Lists;

public class StateContainer<O, S extends StateHolder<O, S>> {
    private final ImmutableSortedMap<String, IProperty<?>> field_177622_c;
    private final S baseState;

    protected StateContainer(O owner, StateContainer.IFactory<O, S> factory, Map<String, IProperty<?>> properties) {
        this.field_177622_c = ImmutableSortedMap.copyOf(properties);
        List<IProperty<?>> props = new ArrayList<>(this.field_177622_c.values());
        List<List<Comparable<?>>> valueLists = new ArrayList<>();
        for (IProperty<?> p : props) {
            valueLists.add(new ArrayList<Comparable<?>>(p.func_177700_c()));
        }
        Map<Map<IProperty<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
        for (List<Comparable<?>> combo : Lists.cartesianProduct(valueLists)) {
            ImmutableMap.Builder<IProperty<?>, Comparable<?>> values = ImmutableMap.builder();
            for (int i = 0; i < props.size(); i++) {
                values.put(props.get(i), combo.get(i));
            }
            ImmutableMap<IProperty<?>, Comparable<?>> map = values.build();
            S state = factory.create(owner, map);
            states.put(map, state);
        }
        for (S state : states.values()) {
            state.func_206874_a(states);
        }
        // Minecraft also keeps a list of every state; here only this first state is kept, and the
        // others are reached through its neighbour table.
        this.baseState = states.values().iterator().next();
    }

    public S func_177621_b() {
        return this.baseState;
    }

    // getProperty by name, or null
    public IProperty<?> func_185920_a(String name) {
        return this.field_177622_c.get(name);
    }

    public interface IFactory<O, S> {
        S create(O owner, ImmutableMap<IProperty<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O field_177625_a;
        private final Map<String, IProperty<?>> field_177624_b = new HashMap<>();

        public Builder(O object) {
            this.field_177625_a = object;
        }

        public StateContainer.Builder<O, S> func_206894_a(IProperty<?>... propertiesIn) {
            for (IProperty<?> p : propertiesIn) {
                // Minecraft's builder also rejects names or value names outside lower-case
                // letters, digits and underscores, and properties with fewer than two values.
                if (this.field_177624_b.containsKey(p.func_177701_a())) {
                    throw new IllegalArgumentException("Duplicate property " + p.func_177701_a() + " on " + this.field_177625_a);
                }
                this.field_177624_b.put(p.func_177701_a(), p);
            }
            return this;
        }

        public StateContainer<O, S> func_206893_a(StateContainer.IFactory<O, S> factory) {
            return new StateContainer<>(this.field_177625_a, factory, this.field_177624_b);
        }
    }
}
