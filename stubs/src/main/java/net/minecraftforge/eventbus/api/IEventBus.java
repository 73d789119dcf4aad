// Stand-in for Forge net.minecraftforge.eventbus.api.IEventBus: register handlers, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of target, a Class. */
    void register(Object target);

    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Class<T> eventType, Consumer<T> consumer);

    /** Calls every matching listener in registration order. */
    void post(Event event);
}
