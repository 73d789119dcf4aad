// Stand-in for Forge net.minecraftforge.fml.ModLoadingContext: the mod being loaded and the configs mods register.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeNamespace;
    private final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The id of the mod being loaded, "minecraft" outside mod loading. */
    public String getActiveNamespace() {
        return activeNamespace == null ? "minecraft" : activeNamespace;
    }

    public void setActiveNamespace(@Nullable String modId) {
        activeNamespace = modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, getActiveNamespace(), getActiveNamespace() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }

    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }
}
