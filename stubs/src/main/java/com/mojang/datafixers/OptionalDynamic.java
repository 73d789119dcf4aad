// Stand-in for DataFixerUpper com.mojang.datafixers.OptionalDynamic: a Dynamic that may be missing (e.g. an absent map key).
package com.mojang.datafixers;

import com.mojang.datafixers.types.DynamicOps;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class OptionalDynamic<T> extends DynamicLike<T> {
    private final Optional<Dynamic<T>> delegate;

    public OptionalDynamic(DynamicOps<T> ops, Optional<Dynamic<T>> delegate) {
        super(ops);
        this.delegate = delegate;
    }

    public <U> Optional<U> map(Function<? super Dynamic<T>, U> mapper) {
        return delegate.map(mapper);
    }

    @Override
    public Optional<Number> asNumber() {
        return delegate.flatMap(Dynamic::asNumber);
    }

    @Override
    public Optional<String> asString() {
        return delegate.flatMap(Dynamic::asString);
    }

    @Override
    public Optional<Map<Dynamic<T>, Dynamic<T>>> getMapValues() {
        return delegate.flatMap(Dynamic::getMapValues);
    }
}
