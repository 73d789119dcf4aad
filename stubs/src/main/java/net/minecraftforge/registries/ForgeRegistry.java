// Stand-in for Forge net.minecraftforge.registries.ForgeRegistry: entries by name in registration order; frozen after loading.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private boolean frozen;

    public ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) {
            throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        }
        if (frozen) {
            throw new IllegalStateException("Registry " + name + " is frozen, cannot register " + key);
        }
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate registration in " + name + ": " + key);
        }
        entries.put(key, value);
    }

    public void freeze() {
        frozen = true;
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A missing key gives null here for every registry, while Forge's block registry has
        // minecraft:air as its default value and returns that instead.
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation key = value.getRegistryName();
        return key != null && entries.get(key) == value ? key : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
