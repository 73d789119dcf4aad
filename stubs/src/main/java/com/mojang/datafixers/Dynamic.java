// Stand-in for DataFixerUpper com.mojang.datafixers.Dynamic: a value together with the ops that read it.
package com.mojang.datafixers;

import com.mojang.datafixers.types.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

public class Dynamic<T> extends DynamicLike<T> {
    private final T value;

    public Dynamic(DynamicOps<T> ops, @Nullable T value) {
        super(ops);
        this.value = value == null ? ops.empty() : value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public Optional<Number> asNumber() {
        return ops.getNumberValue(value);
    }

    @Override
    public Optional<String> asString() {
        return ops.getStringValue(value);
    }

    @Override
    public Optional<Map<Dynamic<T>, Dynamic<T>>> getMapValues() {
        return ops.getMapValues(value).map(m -> {
            // Keys compare by identity, because this stub's Dynamic has no equals or hashCode,
            // unlike DataFixerUpper's Dynamic, which defines both.
            Map<Dynamic<T>, Dynamic<T>> out = new LinkedHashMap<>();
            m.forEach((k, v) -> out.put(new Dynamic<>(ops, k), new Dynamic<>(ops, v)));
            return out;
        });
    }

    public OptionalDynamic<T> get(String key) {
        return new OptionalDynamic<>(ops, ops.get(value, key).map(v -> new Dynamic<>(ops, v)));
    }
}
