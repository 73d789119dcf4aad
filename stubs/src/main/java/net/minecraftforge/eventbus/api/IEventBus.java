// Stand-in for Forge net.minecraftforge.eventbus.api.IEventBus: register handlers, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Class<T> eventType, Consumer<T> consumer);

    /** Calls every matching listener in registration order; returns whether the event was canceled. */
    boolean post(Event event);
}
