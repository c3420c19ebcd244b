/*
 * Keeps levels.yml as one static YamlConfiguration. setup names the file and loads it, and get
 * hands it out (null before setup). save writes it back and only prints an IOException, and reload
 * rereads the file, dropping unsaved changes.
 */
package me.ag4.bank.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * levels.yml in the plug-in's data folder: each player's bank level by player name.
 */
public class LevelFile {

    private static File file;
    private static YamlConfiguration config;

    public static void setup(File folder) {
        file = new File(folder, "levels.yml");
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
