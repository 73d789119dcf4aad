// Stand-in for Forge net.minecraftforge.registries.ForgeRegistryEntry: holds the registry name, set once.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    /** A bare name takes the namespace of the mod being loaded ("minecraft" outside mod loading). */
    public final V setRegistryName(String name) {
        return setRegistryName(name.indexOf(':') < 0 ? new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name)
                : new ResourceLocation(name));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        }
        registryName = name;
        return (V) this;
    }

    @Override
    @Nullable
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
