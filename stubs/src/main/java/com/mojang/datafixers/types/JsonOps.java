// Stand-in for DataFixerUpper com.mojang.datafixers.types.JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.datafixers.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement createInt(int i) {
        return new JsonPrimitive(i);
    }

    @Override
    public JsonElement createString(String s) {
        return new JsonPrimitive(s);
    }

    @Override
    public JsonElement createMap(Map<JsonElement, JsonElement> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<JsonElement, JsonElement> e : map.entrySet()) {
            o.add(e.getKey().getAsString(), e.getValue());
        }
        return o;
    }

    @Override
    public Optional<Number> getNumberValue(JsonElement input) {
        // Booleans give empty here, while DataFixerUpper's JsonOps reads a JSON boolean as the
        // number 1 or 0.
        if (input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()) {
            return Optional.of(input.getAsNumber());
        }
        return Optional.empty();
    }

    @Override
    public Optional<String> getStringValue(JsonElement input) {
        if (input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()) {
            return Optional.of(input.getAsString());
        }
        return Optional.empty();
    }

    @Override
    public Optional<Map<JsonElement, JsonElement>> getMapValues(JsonElement input) {
        if (input == null || !input.isJsonObject()) return Optional.empty();
        Map<JsonElement, JsonElement> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : input.getAsJsonObject().entrySet()) {
            m.put(new JsonPrimitive(e.getKey()), e.getValue());
        }
        return Optional.of(m);
    }
}
