// Stand-in for Forge net.minecraftforge.eventbus.EventBus: listeners by event type (and generic filter), called in order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Class<?> eventType;
        final Type filter;
        final Consumer<Event> consumer;

        Listener(Class<?> eventType, Type filter, Consumer<Event> consumer) {
            this.eventType = eventType;
            this.filter = filter;
            this.consumer = consumer;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        for (Method m : ((Class<?>) target).getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            }
            Type param = m.getGenericParameterTypes()[0];
            Type filter = null;
            if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && param instanceof ParameterizedType) {
                filter = ((ParameterizedType) param).getActualTypeArguments()[0];
                if (filter instanceof ParameterizedType) {
                    filter = ((ParameterizedType) filter).getRawType();
                }
            }
            listeners.add(new Listener(m.getParameterTypes()[0], filter, event -> invoke(m, event)));
        }
    }

    private static void invoke(Method m, Event event) {
        try {
            m.invoke(null, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, genericClassFilter, (Consumer) consumer));
    }

    @Override
    public void post(Event event) {
        for (Listener l : listeners) {
            if (l.eventType.isInstance(event)
                    && (l.filter == null || l.filter.equals(((GenericEvent<?>) event).getGenericType()))) {
                l.consumer.accept(event);
            }
        }
    }
}
