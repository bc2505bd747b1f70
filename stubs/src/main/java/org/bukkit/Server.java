// Stand-in for a Minecraft server, which no registry serves: it loads the plug-in from its plugin.yml,
// enables it and lets a person play players at it from standard input. It prints on standard output,
// a line each, what players and the console are sent, each inventory a player opens, each teleport,
// sound and particle.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    /** Takes the working directory as the server's folder; input lines as the README lists them. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!server.handle(line))
                    break;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Creates the class that plugin.yml names as main and enables it. */
    public void start() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.load(description);
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Carries out one input line; false for stop. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("stop"))
            return false;
        if (words.length < 2) {
            console.sendMessage("Unknown input: " + line);
            return true;
        }
        if (words[0].equals("tick")) {
            scheduler.tick(Integer.parseInt(words[1]));
            return true;
        }
        if (words[0].equals("join"))
            players.computeIfAbsent(words[1], name -> new Player(name, new Location(world, 0.5, 64, 0.5, 0, 0)));
        boolean typed = words[1].startsWith("/");
        Player player = players.get(words[typed ? 0 : 1]);
        if (player == null) {
            console.sendMessage("No player online by that name: " + line);
        } else if (typed) {
            Command command = plugin.getCommand(words[1].substring(1));
            if (command == null)
                player.sendMessage("Unknown command. Type \"/help\" for help.");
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
            if (player.getOpenInventory() != null)
                pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
        } else if (words[0].equals("respawn")) {
            pluginManager.callEvent(new PlayerRespawnEvent(player));
        } else if (words[0].equals("op")) {
            player.setOp(true);
        } else {
            console.sendMessage("Unknown input: " + line);
        }
        return true;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
