// Stand-in for the Bukkit server API; the YAML is read by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<?, ?> values) {
        super(values);
    }

    /** An unreadable file, or one that holds no mapping, gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Object values = new Yaml().load(reader);
            return new YamlConfiguration(values instanceof Map ? (Map<?, ?>) values : Map.of());
        } catch (IOException e) {
            return new YamlConfiguration(Map.of());
        }
    }
}
