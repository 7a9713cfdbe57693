// Stand-in for the Bukkit server: it loads one plug-in from its plugin.yml, enables it, passes
// each typed line to it as a player's chat message or as a /command that plugin.yml declares,
// and disables it at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private Map<?, ?> commands;
    private JavaPlugin plugin;

    /** Logs, command replies and chat messages all go to out, as on a server's console. */
    public Server(PrintStream out) {
        this.out = out;
    }

    /** java -jar stubs.jar PLUGIN.jar: the plug-in's data folder is plugins/NAME in this folder. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.disable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Enables the plug-in whose plugin.yml the loader holds. */
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = description.get("commands") instanceof Map ? (Map<?, ?>) description.get("commands") : Map.of();
        // Set before the plug-in is constructed, since its field initializers may read it.
        Bukkit.setServer(this);
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        plugin.init(new File(pluginsFolder, name), logger);
        pluginManager.addPlugin(name, plugin);
        plugin.onEnable();
        return plugin;
    }

    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        if (line.startsWith("/") && commands.containsKey(words[0].substring(1))) {
            String label = words[0].substring(1);
            Object usage = commands.get(label) instanceof Map ? ((Map<?, ?>) commands.get(label)).get("usage") : null;
            if (!plugin.onCommand(out::println, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))
                    && usage != null) {
                out.println(usage.toString().replace("<command>", label));
            }
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(line);
            pluginManager.callEvent(event);
            out.println(event.getMessage());
        }
    }

    public void disable() {
        plugin.onDisable();
    }
}
