package com.gmail.emimlg;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's second file, mensajes.yml: the lobby item, the settings menu and the messages.
 */
public class CustomConfig1 {

    private static final CustomConfig1 config = new CustomConfig1();
    private FileConfiguration mensajes;

    public static CustomConfig1 getConfig() {
        return config;
    }

    /**
     * Reads mensajes.yml from the data folder again, writing the bundled default first when it is
     * absent.
     */
    public void reload() {
        File archivo = new File(Main.instance.getDataFolder(), "mensajes.yml");
        if (!archivo.exists()) {
            Main.instance.saveResource("mensajes.yml", false);
        }
        mensajes = YamlConfiguration.loadConfiguration(archivo);
    }

    public String getString(String path) {
        return mensajes.getString(path);
    }

    public int getInt(String path) {
        return mensajes.getInt(path);
    }
}
