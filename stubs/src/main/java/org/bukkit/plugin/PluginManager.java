// Stand-in for the Bukkit API: keeps the listeners and hands them events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Hands the event to each @EventHandler method whose parameter is its class, in priority order. */
    public void callEvent(Object event) {
        for (EventPriority priority : EventPriority.values())
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    // The ignoreCancelled flag is never read, unlike Bukkit, which skips such a
                    // handler once the event is cancelled, and only an exact parameter class
                    // matches.
                    if (handler == null || handler.priority() != priority
                            || !Arrays.equals(method.getParameterTypes(), new Class<?>[]{event.getClass()}))
                        continue;
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Bukkit.getConsoleSender().sendMessage("Could not pass " + event + ": " + e.getCause());
                    }
                }
    }
}
