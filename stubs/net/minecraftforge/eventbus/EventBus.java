// Stand-in for the event bus: calls each @SubscribeEvent method whose parameter accepts the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    record Handler(Object target, Method method) {}
    final List<Handler> handlers = new ArrayList<>();

    // Takes the instance methods of an object, or the static ones of a class.
    public void register(Object target) { for (Method m : (target instanceof Class<?> c ? c : target.getClass()).getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == target instanceof Class) handlers.add(new Handler(target, m)); }
    public boolean post(Event event) {
        // Every matching handler runs, even after a cancel, unlike Forge, which skips handlers
        // that don't receive canceled events.
        for (Handler h : List.copyOf(handlers)) if (h.method.getParameterTypes()[0].isInstance(event)) try { h.method.invoke(h.target, event); } catch (InvocationTargetException e) { throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause()); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        return event.isCanceled();
    }
}
