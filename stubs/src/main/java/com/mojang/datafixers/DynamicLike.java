// Stand-in for DataFixerUpper com.mojang.datafixers.DynamicLike: typed reads shared by Dynamic and OptionalDynamic.
package com.mojang.datafixers;

import com.mojang.datafixers.types.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public abstract class DynamicLike<T> {
    protected final DynamicOps<T> ops;

    public DynamicLike(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public abstract Optional<Number> asNumber();

    public abstract Optional<String> asString();

    public abstract Optional<Map<Dynamic<T>, Dynamic<T>>> getMapValues();

    public int asInt(int defaultValue) {
        return asNumber().map(Number::intValue).orElse(defaultValue);
    }

    public String asString(String defaultValue) {
        return asString().orElse(defaultValue);
    }

    public <K, V> Map<K, V> asMap(Function<Dynamic<T>, K> keyDeserializer, Function<Dynamic<T>, V> valueDeserializer) {
        Map<K, V> out = new LinkedHashMap<>();
        getMapValues().ifPresent(m -> m.forEach((k, v) -> out.put(keyDeserializer.apply(k), valueDeserializer.apply(v))));
        return out;
    }
}
