// Stand-in for Minecraft 1.15.2 class net.minecraft.state.DirectionProperty: a property over some Directions.
package net.minecraft.state;

import java.util.Collection;
import java.util.function.Predicate;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    public static DirectionProperty func_177712_a(String name, Predicate<Direction> filter) {
        return new DirectionProperty(name, Collections2.filter(Lists.newArrayList(Direction.values()), filter::test));
    }
}
