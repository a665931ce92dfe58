// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public FileConfiguration options() { return this; }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    private Object find(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public Object get(String path) {
        Object value = find(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * Storing null here keeps the key with a null value, while Bukkit's set removes the key.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }

    private void copy(Map<?, ?> from, String prefix) {
        for (Map.Entry<?, ?> entry : from.entrySet()) {
            String path = prefix + entry.getKey();
            if (entry.getValue() instanceof Map) {
                copy((Map<?, ?>) entry.getValue(), path + ".");
            } else if (find(path) == null) {
                set(path, entry.getValue());
            }
        }
    }

    /**
     * Missing parent folders are not created here, which Bukkit's save does first.
     */
    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            copy(defaults.root, "");
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        }
    }
}
