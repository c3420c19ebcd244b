// Stand-in for the class loader that Spigot 1.16.5 gives each plug-in jar: it reads the jar's plugin.yml,
// loads the jar's own classes before the server's, so each start has classes of its own as after a
// server restart, and creates the main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public final class PluginClassLoader extends URLClassLoader {
    final Server server;
    final File dataFolder;
    private final Map<String, Object> description;
    JavaPlugin plugin;

    /** Loads the plug-in at location (a jar or a folder of classes) with its data folder in pluginsFolder. */
    public PluginClassLoader(URL location, ClassLoader parent, Server server, File pluginsFolder) throws Exception {
        super(new URL[] {location}, parent);
        this.server = server;
        URL yml = findResource("plugin.yml");
        if (yml == null) throw new IllegalArgumentException("No plugin.yml in " + location);
        try (InputStream in = yml.openStream()) {
            description = new Yaml().load(in);
        }
        dataFolder = new File(pluginsFolder, getPluginName());
        // Spigot reports a missing or wrong main class as InvalidPluginException.
        Class.forName(String.valueOf(description.get("main")), true, this).asSubclass(JavaPlugin.class).newInstance();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public String getPluginName() {
        // Without a name key this gives "null"; Spigot rejects such a plugin.yml.
        return String.valueOf(description.get("name"));
    }

    public String getVersion() {
        return String.valueOf(description.get("version"));
    }

    /** The commands that plugin.yml declares. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands() {
        Object commands = description.get("commands");
        return commands instanceof Map ? (Map<String, Object>) commands : Collections.<String, Object>emptyMap();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                try {
                    loaded = findClass(name);
                } catch (ClassNotFoundException notInPlugin) {
                    return super.loadClass(name, resolve);
                }
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }
}
