// Stand-in for DataFixerUpper com.mojang.datafixers.types.DynamicOps: builds and reads values of one format.
package com.mojang.datafixers.types;

import java.util.Map;
import java.util.Optional;

public interface DynamicOps<T> {
    T empty();

    T createInt(int i);

    T createString(String s);

    T createMap(Map<T, T> map);

    Optional<Number> getNumberValue(T input);

    Optional<String> getStringValue(T input);

    Optional<Map<T, T>> getMapValues(T input);

    default Optional<T> get(T input, String key) {
        return getMapValues(input).flatMap(m -> Optional.ofNullable(m.get(createString(key))));
    }
}
