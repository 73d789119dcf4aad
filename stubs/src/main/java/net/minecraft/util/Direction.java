// Stand-in for Minecraft 1.15.2 class net.minecraft.util.Direction: the six block faces (NORTH = -z, EAST = +x).
package net.minecraft.util;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.util.math.Vec3i;

/**
 * Unlike Minecraft, where toString gives the lower-case name, toString here gives the constant's
 * name, such as NORTH.
 */
public enum Direction implements IStringSerializable {
    DOWN("down", 0, -1, 0),
    UP("up", 0, 1, 0),
    NORTH("north", 0, 0, -1),
    SOUTH("south", 0, 0, 1),
    WEST("west", -1, 0, 0),
    EAST("east", 1, 0, 0);

    private final String name;
    private final Vec3i vec;

    Direction(String name, int x, int y, int z) {
        this.name = name;
        this.vec = new Vec3i(x, y, z);
    }

    public int func_82601_c() {
        return this.vec.func_177958_n();
    }

    public int func_96559_d() {
        return this.vec.func_177956_o();
    }

    public int func_82599_e() {
        return this.vec.func_177952_p();
    }

    public static Direction func_176741_a(Random rand) {
        return values()[rand.nextInt(values().length)];
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }

    /**
     * As with Direction, toString here gives X, not the lower-case x Minecraft returns.
     */
    public enum Axis implements IStringSerializable {
        X("x"),
        Y("y"),
        Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return this.name;
        }
    }

    public enum Plane implements Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] facings;

        Plane(Direction... facings) {
            this.facings = facings;
        }

        public Direction func_179518_a(Random rand) {
            return this.facings[rand.nextInt(this.facings.length)];
        }

        @Override
        public boolean test(Direction d) {
            for (Direction f : this.facings) {
                if (f == d) {
                    return true;
                }
            }
            return false;
        }
    }
}
