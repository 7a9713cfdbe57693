/*
 * Runs the shared plug-in tests against the Filter module's plug-in and adds one test: an edit to
 * filter.yml has no effect until /filter is typed, and any other command gets false from
 * onCommand.
 */
package com.talronex.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class FilterTest extends PluginTest {

    FilterTest() {
        super("Filter");
    }

    @Test
    void filterCommandReloadsTheEditedFile() throws Exception {
        JavaPlugin plugin = start("Replace:\n  darn: gosh\n");
        assertEquals("gosh", type("darn"));
        Files.writeString(config(), "Replace:\n  darn: shoot\n");
        // The plug-in still holds the configuration it loaded at start, so the edited file is not
        // seen yet.
        assertEquals("gosh", type("darn"));
        assertEquals("Filter reloaded", type("/filter"));
        assertEquals("shoot", type("darn"));

        // A command the plug-in does not handle must return false.
        assertFalse(plugin.onCommand(message -> { }, new Command("other"), "other", new String[0]));
    }
}
