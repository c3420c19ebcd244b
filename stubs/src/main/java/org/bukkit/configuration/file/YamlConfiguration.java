// Stand-in for Spigot 1.16.5's org.bukkit.configuration.file.YamlConfiguration: a configuration read from
// and written to YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        if (values.isEmpty()) return "";
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }

    /** The file's keys; a missing file gives an empty configuration, an unreadable one is reported and
     * gives one too, as on a server. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (!file.exists()) return config;
        try {
            Object root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // A root that is no map loads empty without a report; Spigot logs one.
            if (root instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet())
                    config.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
