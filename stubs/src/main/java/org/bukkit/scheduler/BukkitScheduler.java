// Stand-in for the Bukkit API: counts ticks and runs the tasks that are due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private long currentTick;
    private int nextId = 1;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    /** Runs after delay ticks, then every period ticks; a period of 0 or less runs once. */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(nextId, new Task(task, currentTick + Math.max(delay, 1), period));
        return nextId++;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Lets ticks pass; a task that throws is reported on the console and the others go on. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
                Task task = entry.getValue();
                if (task.due > currentTick || tasks.get(entry.getKey()) != task)
                    continue;
                // A period of 0 runs once in this stub; Bukkit runs it every tick.
                if (task.period > 0)
                    task.due = currentTick + task.period;
                else
                    tasks.remove(entry.getKey());
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    Bukkit.getConsoleSender().sendMessage("Task #" + entry.getKey() + " threw " + e);
                }
            }
        }
    }

    private static class Task {

        final Runnable runnable;
        final long period;
        long due;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
