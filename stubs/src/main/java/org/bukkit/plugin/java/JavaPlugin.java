// Stand-in for Spigot 1.16.5's org.bukkit.plugin.java.JavaPlugin: a plug-in's main class, created by
// its PluginClassLoader, with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final PluginClassLoader loader;
    private FileConfiguration newConfig;

    public JavaPlugin() {
        if (!(getClass().getClassLoader() instanceof PluginClassLoader))
            throw new IllegalStateException("JavaPlugin requires " + PluginClassLoader.class.getName());
        loader = (PluginClassLoader) getClass().getClassLoader();
        loader.plugin = this;
    }

    /** The plug-in whose class loader loaded the class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        if (!(clazz.getClassLoader() instanceof PluginClassLoader))
            throw new IllegalArgumentException(clazz + " is not provided by a plug-in");
        return clazz.cast(((PluginClassLoader) clazz.getClassLoader()).plugin);
    }

    public Server getServer() {
        return loader.server;
    }

    public File getDataFolder() {
        return loader.dataFolder;
    }

    /** config.yml of the data folder, read once. */
    public FileConfiguration getConfig() {
        // The jar's config.yml is not set as defaults, unlike Bukkit.
        if (newConfig == null) newConfig = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return newConfig;
    }

    /** Copies the jar's config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        // No config.yml in the jar throws NullPointerException; Bukkit throws
        // IllegalArgumentException.
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.createDirectories(getDataFolder().toPath());
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            System.err.println("Could not save " + file + ": " + e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
