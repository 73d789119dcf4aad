// Stand-in for Minecraft 1.15.2 class net.minecraft.state.BooleanProperty: values true, false.
package net.minecraft.state;

import java.util.Collection;

import com.google.common.collect.ImmutableSet;

public class BooleanProperty extends AbstractProperty<Boolean> {
    private final ImmutableSet<Boolean> field_177717_a = ImmutableSet.of(true, false);

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty func_177716_a(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> func_177700_c() {
        return this.field_177717_a;
    }

    @Override
    public String func_177702_a(Boolean value) {
        return value.toString();
    }
}
