// Stand-in for Forge net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: gives the mod being loaded its MOD bus.
package net.minecraftforge.fml.javafmlmod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private static final Map<String, IEventBus> BUSES = new ConcurrentHashMap<>();
    private final IEventBus modBus;

    private FMLJavaModLoadingContext(IEventBus modBus) {
        this.modBus = modBus;
    }

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext(busFor(ModLoadingContext.get().getActiveNamespace()));
    }

    /** The MOD bus of the given mod, made on first use. */
    public static IEventBus busFor(String modId) {
        return BUSES.computeIfAbsent(modId, k -> new EventBus());
    }

    public IEventBus getModEventBus() {
        return modBus;
    }
}
