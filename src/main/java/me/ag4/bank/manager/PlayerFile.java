/*
 * Same shape for players.yml. setup names the file and loads it, and get returns the shared
 * configuration (null until setup). save writes it to disk and only prints an IOException, and
 * reload rereads the file, discarding unsaved edits.
 */
package me.ag4.bank.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * players.yml in the plug-in's data folder: each player's bank money by player name.
 */
public class PlayerFile {

    private static File file;
    private static YamlConfiguration config;

    public static void setup(File folder) {
        file = new File(folder, "players.yml");
        reload();
    }

    public static YamlConfiguration get() {
        return config;
    }

    public static void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
