// Stand-in for the Bukkit API: the plug-in's base class, its folder,
// resources, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

    private static JavaPlugin plugin;
    private final Map<String, Command> commands = new HashMap<>();
    private String name;
    private YamlConfiguration config;

    /** The host's part: hands the plug-in what its plugin.yml says. */
    @SuppressWarnings("unchecked")
    public void load(Map<String, Object> description) {
        plugin = this;
        name = (String) description.get("name");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((command, keys) -> commands.put(command, new Command(String.valueOf(keys.get("usage")))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Returns the last plug-in whose load ran, cast to clazz, whereas Bukkit looks the plug-in up
     * by its class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(plugin);
    }

    public File getDataFolder() {
        return new File("plugins", name);
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Keeps an existing file unless replace is set. */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(getDataFolder(), resourcePath);
        try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
            if (out.exists() && !replace)
                return;
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    public YamlConfiguration getConfig() {
        if (config == null)
            config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
