// Stand-in for Forge's event bus implementation: listeners by priority, subclass events delivered.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = owner; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
                // A method whose static-ness does not match the registration kind is skipped
                // silently here, unlike Forge, which throws an IllegalArgumentException when
                // registering with a class finds an instance method, or registering with an
                // instance finds a static one.
                if (sub == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event");
                }
                method.setAccessible(true);
                Object receiver = statics ? null : target;
                add(new Listener(params[0], sub.priority(), sub.receiveCanceled(), event -> invoke(method, receiver, event)));
            }
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalStateException("Could not resolve the event type of listener " + consumer);
        }
        addListener(EventPriority.NORMAL, false, type, consumer);
    }

    /** Adds a listener for an explicitly named event type. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<T> consumer) {
        add(new Listener(type, priority, receiveCanceled, event -> consumer.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type.isInstance(event) && (!event.isCanceled() || listener.receiveCanceled)) {
                listener.call.accept(event);
            }
        }
        return event.isCanceled();
    }

    /** Drops every listener, so a restarted host starts from an empty bus. */
    public void clear() {
        listeners.clear();
    }

    private synchronized void add(Listener listener) {
        listeners.add(listener);
        // Stable sort: equal priorities keep registration order.
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
