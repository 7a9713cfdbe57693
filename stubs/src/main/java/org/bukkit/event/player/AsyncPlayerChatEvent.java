// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

/**
 * Unlike Bukkit's, it carries no player and cannot be cancelled.
 */
public class AsyncPlayerChatEvent {

    private String message;

    public AsyncPlayerChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
