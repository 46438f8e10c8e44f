// Stand-in for the server API's JavaPlugin: a plug-in's config and hooks.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	// Set by the server before it creates the plug-in.
	public static File dataFolder;

	private final File file = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(file, getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
