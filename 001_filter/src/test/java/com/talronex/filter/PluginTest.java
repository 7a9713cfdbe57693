package com.talronex.filter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs that both plug-ins share, run through the plug-in that plugin.yml names. */
abstract class PluginTest {

    /**
     * JUnit gives each test a new folder, so a filter.yml from one test never reaches another.
     */
    @TempDir
    File plugins;

    /**
     * config() builds the file's path from this name, so it must match the name in plugin.yml that
     * the server uses for the data folder.
     */
    private final String name;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    PluginTest(String name) {
        this.name = name;
    }

    /** Loads the plug-in from plugin.yml as the server does, after writing filter.yml if given. */
    JavaPlugin start(String filterYml) throws Exception {
        // With null, nothing is written, so the plug-in's own default file is left to appear.
        if (filterYml != null) {
            Files.createDirectories(config().getParent());
            Files.writeString(config(), filterYml);
        }
        server = new Server(new PrintStream(out, true));
        return server.load(getClass().getClassLoader(), plugins);
    }

    Path config() {
        return plugins.toPath().resolve(name + "/filter.yml");
    }

    /** What the server prints for one typed line. */
    String type(String line) throws Exception {
        // Drops earlier output, so type("oh darn") returns only "oh §6gosh" and not the enable
        // log.
        out.reset();
        server.handle(line);
        return out.toString().trim();
    }

    @Test
    void enableCreatesFilterYmlOnlyWhenAbsent() throws Exception {
        start(null);
        assertArrayEquals(getClass().getResourceAsStream("/filter.yml").readAllBytes(), Files.readAllBytes(config()));
        assertTrue(out.toString().contains("successfully enabled"));
        assertEquals("oh §6gosh", type("oh darn"));

        // The file now exists, so it must survive the second enable unchanged.
        start("Replace:\n  darn: shoot\n");
        assertEquals("Replace:\n  darn: shoot\n", Files.readString(config()));
        assertEquals("oh shoot", type("oh darn"));
    }

    @Test
    void chatReplacesListedWordsOnly() throws Exception {
        // '&6' in the YAML is expected to show as '§6' in chat, and unlisted words such as "what"
        // pass through unchanged.
        start("Replace:\n  darn: '&6gosh'\n  heck: bother\n");
        assertEquals("Oh §6gosh, what the bother?!", type("Oh darn, what the heck?!"));

        // Words are only replaced from the Replace section.
        start("Other:\n  darn: gosh\n");
        assertEquals("Oh darn", type("Oh darn"));
    }

    @Test
    void caseFollowsTheTypedWord() throws Exception {
        start("Replace:\n  darn: '&6gosh'\n");
        assertEquals("§6gosh §6Gosh §6GOSH §6gOSH", type("darn Darn DArn dArn"));

        start("Replace:\n  heck: '***'\n");
        assertEquals("*** ***", type("Heck hEck"));
    }

    @Test
    void disableLogsItsLine() throws Exception {
        start(null);
        // Clears the enable log, so the check sees only what disable prints.
        out.reset();
        server.disable();
        assertTrue(out.toString().contains("has been disabled."));
    }
}
