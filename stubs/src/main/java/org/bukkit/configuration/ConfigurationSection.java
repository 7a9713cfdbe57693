// Stand-in for the Bukkit server API: a section of loaded YAML, looked up by its own keys (no
// dotted paths).
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    protected ConfigurationSection(Map<?, ?> values) {
        values.forEach((key, value) -> this.values.put(String.valueOf(key), value));
    }

    public boolean contains(String path) {
        return values.containsKey(path);
    }

    /** The nested section under that key, else null. */
    public ConfigurationSection getConfigurationSection(String path) {
        return values.get(path) instanceof Map ? new ConfigurationSection((Map<?, ?>) values.get(path)) : null;
    }

    /** This section's own keys and values; nested sections are not flattened, whatever deep says. */
    public Map<String, Object> getValues(boolean deep) {
        return new LinkedHashMap<>(values);
    }
}
