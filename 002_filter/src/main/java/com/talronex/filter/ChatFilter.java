/*
 * Plugin entry point that copies the bundled filter.yml into the data folder when it is absent,
 * shares the config accessor and logger through static fields, and registers the chat listener.
 */
package com.talronex.filter;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatFilter extends JavaPlugin
{

	public static ConfigAccessor fConfig;
	public static Logger log;

	public void saveDefaultConfig(String fileName)
    {
		File file = new File(getDataFolder(), fileName);
		if(!file.exists()) {
			getLogger().info("Creating " + fileName + " file...");
			saveResource(fileName, false);
		}
    }
	
	public void onEnable()
	{
		PluginManager pm = Bukkit.getServer().getPluginManager();
		log = getLogger();
		fConfig = new ConfigAccessor(this, "filter.yml");
		saveDefaultConfig("filter.yml");
		// Registered only after fConfig is assigned, because the listener reads ChatFilter.fConfig
		// on every chat message.
		pm.registerEvents(new Filter(), this);
		log.info("pChatFilter has been successfully enabled!");

	}

	public void onDisable()
	{
		log.info("pChatFilter has been disabled.");
	}
	
}
