// Stand-in for a Minecraft server: it loads the plug-in from its plugin.yml, enables it and lets a person
// play players at it from standard input, with the lines that the README lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    final World world = new World("world");
    final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("to console: " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    private final BukkitScheduler scheduler = new BukkitScheduler();
    final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.handle(line))
            ;
        server.plugin.onDisable();
    }

    public void start() throws ReflectiveOperationException {
        // Each start simply replaces the server behind Bukkit's static calls, whereas Bukkit
        // refuses to set its server a second time.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.load(description);
        plugin.onEnable();
    }

    /** Carries out one input line; false for stop. An exception is reported and the server goes on. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("stop"))
                return false;
            if (words[0].equals("tick")) {
                // Time passes only through tick lines, which run the scheduled tasks for that many
                // ticks; a real server ticks on its own.
                scheduler.tick(Integer.parseInt(words[1]));
                return true;
            }
            boolean typed = words[1].startsWith("/");
            Player player = words[0].equals("join")
                    ? players.computeIfAbsent(words[1], name -> new Player(name, new Location(world, 0.5, 64, 0.5, 0, 0)))
                    : players.get(words[typed ? 0 : 1]);
            if (typed) {
                // Only commands declared in the plug-in's plugin.yml are known; any other slash
                // command answers "Unknown command.", because none of a real server's built-in
                // commands exist here.
                Command command = plugin.getCommand(words[1].substring(1));
                if (command == null)
                    player.sendMessage("Unknown command.");
                else
                    command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("join")) {
                PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
                pluginManager.callEvent(event);
                if (event.getJoinMessage() != null)
                    for (Player online : players.values())
                        online.sendMessage(event.getJoinMessage());
                player.setPlayedBefore(true);
            } else if (words[0].equals("click")) {
                if (player.getOpenInventory() != null) {
                    InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2]));
                    pluginManager.callEvent(click);
                    if (!click.isCancelled() && click.getCurrentItem() != null)
                        System.out.println(player.getName() + " takes " + click.getCurrentItem().getItemMeta().getDisplayName());
                }
            } else if (words[0].equals("respawn")) {
                pluginManager.callEvent(new PlayerRespawnEvent(player));
            } else if (words[0].equals("op")) {
                player.setOp(true);
            } else {
                console.sendMessage("Unknown input: " + line);
            }
        } catch (RuntimeException e) {
            console.sendMessage("Could not carry out " + line + ": " + e);
        }
        return true;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}
