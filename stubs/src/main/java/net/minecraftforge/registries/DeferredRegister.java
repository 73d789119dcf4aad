// Stand-in for Forge net.minecraftforge.registries.DeferredRegister: queues entries and registers them in their registry event.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.function.Supplier;

import com.google.common.collect.Maps;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final IForgeRegistry<T> type;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = Maps.newLinkedHashMap();

    public DeferredRegister(IForgeRegistry<T> reg, String modid) {
        this.type = reg;
        this.modid = modid;
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        ResourceLocation key = new ResourceLocation(modid, name);
        RegistryObject<I> ret = RegistryObject.of(key, type);
        // Unlike Forge, which throws IllegalArgumentException for a name already queued and
        // rejects a null name or supplier, this stub checks neither.
        entries.put((RegistryObject<T>) ret, sup);
        return ret;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void register(IEventBus bus) {
        bus.addGenericListener(type.getRegistrySuperType(), RegistryEvent.Register.class, event -> addEntries((RegistryEvent.Register<T>) event));
    }

    private void addEntries(RegistryEvent.Register<T> event) {
        IForgeRegistry<T> reg = event.getRegistry();
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
            reg.register(e.getValue().get().setRegistryName(e.getKey().getId()));
            e.getKey().updateReference(reg);
        }
    }
}
