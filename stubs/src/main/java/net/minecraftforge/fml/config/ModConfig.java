// Stand-in for Forge net.minecraftforge.fml.config.ModConfig: a mod's config file, loaded and reloaded with events on the MOD bus.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private final String fileName;
    private Path fullPath;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return fileName;
    }

    public Path getFullPath() {
        return fullPath;
    }

    /** Reads the file (written with defaults and comments when missing, corrected when a value is missing or invalid), posts Loading. */
    public void load(Path file) {
        fullPath = file;
        spec.load(file);
        FMLJavaModLoadingContext.busFor(modId).post(new Loading());
    }

    /** Reads the file again after it changed, posts Reloading. */
    public void reload() {
        spec.load(fullPath);
        FMLJavaModLoadingContext.busFor(modId).post(new Reloading());
    }

    public static class ModConfigEvent extends Event {
        ModConfigEvent() {
        }
    }

    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
