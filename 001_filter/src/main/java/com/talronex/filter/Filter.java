/*
 * Plugin entry point for the chat filter. On enable it stores its logger, itself and an accessor
 * for filter.yml in static fields. It copies the bundled filter.yml into the data folder if the
 * file is absent, then registers the chat listener, which reads fConfig. The "filter" command
 * reloads that configuration.
 */
package com.talronex.filter;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Filter extends JavaPlugin
{
    public static Logger log;

    /**
     * Shared with ChatFilter; it is null until onEnable assigns it, which happens before the
     * listener is registered.
     */
    public static ConfigAccessor fConfig;

    Plugin Disguises = Bukkit.getServer().getPluginManager().getPlugin("DisguiseCraft");

    /**
     * Copies the bundled resource only when the file is absent, so an edited file on disk is never
     * overwritten.
     */
    public void saveDefaultConfig(String fileName) {
        if (!new File(getDataFolder(), fileName).exists()) {
            getLogger().info("Creating " + fileName + " file...");
            this.saveResource(fileName, false);
        }
    }

    private static Filter instance;

    public static Filter getInstance() {
        return Filter.instance;
    }

    @Override
    public void onEnable()
    {
        PluginManager pm = Bukkit.getPluginManager();
        log = getLogger();

        instance = this;

        fConfig = new ConfigAccessor(this, "filter.yml");
        saveDefaultConfig("filter.yml");

        pm.registerEvents(new ChatFilter(), this);

        log.info("Simple-P Chat Filter has been successfully enabled!");
    }

    @Override
    public void onDisable()
    {
        log.info("The Pony Pack v2.2.x has been disabled.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String SearchLabel, String[] args)
    {
        // Returning false for any other command lets Bukkit show that command's usage text.
        if (cmd.getName().equalsIgnoreCase("filter")) {
            fConfig.reloadConfig();
            sender.sendMessage("Filter reloaded");
            return true;
        } else {
            return false;
        }
    }
}
