// Stand-in for the Bukkit API: a YAML file through SnakeYAML, keys kept flat.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    /**
     * Keys are stored flat: set("spawn.world", …) keeps the single key "spawn.world" and save
     * writes it that way, whereas Bukkit splits a dotted path into nested sections. A nested
     * section in a loaded file cannot be reached by a dotted path here.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Map<String, Object> loaded = new Yaml().load(in);
                if (loaded != null)
                    config.values.putAll(loaded);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void set(String path, Object value) {
        if (value == null)
            values.remove(path);
        else
            values.put(path, value);
    }

    public Map<String, Object> getValues(boolean deep) {
        return new LinkedHashMap<>(values);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /** Stands for the options as well, the one that the plug-in sets being copyDefaults. */
    public YamlConfiguration options() {
        return this;
    }

    public YamlConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    /** Writes the values, with the defaults that they lack while copyDefaults is on. */
    public void save(File file) throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>();
        if (copyDefaults)
            saved.putAll(defaults);
        saved.putAll(values);
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(dumper).dump(saved, out);
        }
    }
}
