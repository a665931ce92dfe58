// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    File getDataFolder();

    FileConfiguration getConfig();

    void saveConfig();

    void reloadConfig();

    void saveResource(String name, boolean replace);
}
