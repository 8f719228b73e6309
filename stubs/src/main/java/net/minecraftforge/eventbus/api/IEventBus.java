// Stand-in: the loader's event bus; listeners get the events of their type, found as the loader does.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Object>) listener);
    }

    // Adds the static @SubscribeEvent methods of a class.
    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) add(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * Every listener sees each event in the order added, with no priority, cancellation or Event
     * base class as on Forge's bus.
     */
    public void post(Object event) {
        listeners.forEach(listener -> listener.accept(event));
    }

    private void add(Class<?> type, Consumer<Object> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept(event);
        });
    }
}
