// Stand-in for the Bukkit server API.
package org.bukkit.event;

/** In the order that handlers run. */
public enum EventPriority {
    NORMAL,
    HIGHEST
}
