// Stand-in for Minecraft 1.15.2 class net.minecraft.nbt.CompoundNBT: a small keyed map of the ints and strings pieces and templates read.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    // putString
    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    // putInt
    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    // getInt: 0 when missing or not an int
    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    // getString: "" when missing or not a string
    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    // contains
    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }
}
