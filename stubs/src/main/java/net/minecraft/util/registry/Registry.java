// Stand-in for Minecraft 1.15.2 class net.minecraft.util.registry.Registry: vanilla registries (decorators over Forge's, structure piece types).
package net.minecraft.util.registry;

import javax.annotation.Nullable;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Registry<T> {
    /** DECORATOR: the Forge decorator registry seen as a vanilla one. */
    public static final Registry<Placement<?>> field_218380_r = new ForgeBacked<>(ForgeRegistries.DECORATORS);
    /** STRUCTURE_PIECE: a plain vanilla registry. */
    public static final Registry<IStructurePieceType> field_218362_C = new Simple<>();

    /** register: adds value under id and returns it. */
    public static <T> T func_218322_a(Registry<? super T> registry, ResourceLocation id, T value) {
        return registry.register(id, value);
    }

    public abstract <V extends T> V register(ResourceLocation id, V value);

    /** getOrDefault: the value under id, or null. */
    @Nullable
    public abstract T func_82594_a(@Nullable ResourceLocation id);

    /** getKey: the id of value, or null. */
    @Nullable
    public abstract ResourceLocation func_177774_c(T value);

    private static final class Simple<T> extends Registry<T> {
        private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

        @Override
        public <V extends T> V register(ResourceLocation id, V value) {
            // HashBiMap.put rejects a value already under another id
            if (entries.containsKey(id)) {
                // Minecraft's SimpleRegistry logs a taken id and replaces its entry; this stub
                // throws instead.
                throw new IllegalArgumentException("Duplicate registration " + id);
            }
            entries.put(id, value);
            return value;
        }

        @Override
        public T func_82594_a(ResourceLocation id) {
            return entries.get(id);
        }

        @Override
        public ResourceLocation func_177774_c(T value) {
            return entries.inverse().get(value);
        }
    }

    private static final class ForgeBacked<T extends IForgeRegistryEntry<T>> extends Registry<T> {
        private final IForgeRegistry<T> registry;

        ForgeBacked(IForgeRegistry<T> registry) {
            this.registry = registry;
        }

        @Override
        public <V extends T> V register(ResourceLocation id, V value) {
            if (value.getRegistryName() == null) {
                value.setRegistryName(id);
            } else if (!value.getRegistryName().equals(id)) {
                throw new IllegalArgumentException("Registry name " + value.getRegistryName() + " does not match " + id);
            }
            registry.register(value);
            return value;
        }

        @Override
        public T func_82594_a(ResourceLocation id) {
            return registry.getValue(id);
        }

        @Override
        public ResourceLocation func_177774_c(T value) {
            return registry.getKey(value);
        }
    }
}
