// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /**
     * Bukkit orders handlers by priority and honours ignoreCancelled; this stub calls every
     * matching handler in registration order, even after cancellation.
     */
    public void callEvent(Event event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Bukkit.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + (e.getCause() == null ? e : e.getCause()));
                }
            }
        }
    }
}
