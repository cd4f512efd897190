// Stand-in: Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

/**
 * A concrete class here, whereas Forge's IEventBus is an interface, and post returns nothing
 * rather than a cancellation result.
 */
public class IEventBus {
    private record Listener(Object owner, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object owner) {
        boolean isClass = owner instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) owner : owner.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) listeners.add(new Listener(owner, method));
        }
    }

    public void unregister(Object owner) { listeners.removeIf(l -> l.owner == owner); }

    public void post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method.invoke(listener.owner, event);
            } catch (ReflectiveOperationException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e);
            }
        }
    }
}
