/*
 * Rewrites chat messages by swapping configured words for replacements. Each message is split into
 * words at spaces and punctuation. Each word is looked up in lowercase under the "Replace" section
 * of the shared filter configuration. A hit is replaced throughout the message with its
 * replacement, recased to follow the original word, with "&" turned into the "§" formatting sign.
 */
package com.talronex.filter;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFilter implements Listener {

    /**
     * Runs at HIGHEST priority, so it sees the message after handlers at lower priorities have
     * changed it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMessage(AsyncPlayerChatEvent event) {
        // Every listed punctuation mark and the space become spaces, so "Hi, you!" splits into
        // "Hi", an empty piece and "you".
        String mess = event.getMessage().replaceAll("[ \\! @ \\# \\$ \\% \\^ \\& \\* \\( \\) \\- \\+ \\= \\_ \\~ \\` \\[ \\] \\{ \\} \\; \\' \\: \\\" \\, \\. \\/ \\< \\> \\? \\\\ \\| ]"," ");
        String[] words = mess.split(" ");
        for(String word : words) {
            if(Filter.fConfig.getConfig().contains("Replace")) {
                // Lookup uses the lowercased word, so only lowercase keys in the section can ever
                // match.
                if(Filter.fConfig.getConfig().getConfigurationSection("Replace").getValues(false).containsKey(word.toLowerCase())) {
                    String rep;
                    // Match the replacement's case to the case of the original word
                    if(word.length() > 1 && Character.isUpperCase(word.codePointAt(0))) {
                        // Two leading capitals mean the whole replacement is uppercased: "DARN"
                        // with replacement "heck" gives "HECK".
                        if (Character.isUpperCase(word.codePointAt(1))) {
                            rep = ((String) Filter.fConfig.getConfig().getConfigurationSection("Replace").getValues(false).get(word.toLowerCase())).toUpperCase();
                        } else {
                            rep = (String) Filter.fConfig.getConfig().getConfigurationSection("Replace").getValues(false).get(word.toLowerCase());
                            // Skip leading non-letters and "&" colour codes
                            int i = 0;
                            // An "&" also skips the code character after it, so "&check" stops at
                            // index 2 and becomes "&cHeck".
                            while (i<rep.length() && Character.isLetter(rep.charAt(i))==false ) {
                                if(rep.substring(i,i+1).contains("&")) {
                                    i++;
                                }
                                i++;
                            }
                            // A replacement with no letters leaves the loop at its length and is
                            // kept unchanged.
                            if (i < rep.length()) {
                                rep = rep.substring(0,i)+rep.substring(i,i+1).toUpperCase()+rep.substring(i+1,rep.length());
                            }
                        }
                    } else if(word.length() > 1 && Character.isUpperCase(word.codePointAt(1))) {
                        rep = (String) Filter.fConfig.getConfig().getConfigurationSection("Replace").getValues(false).get(word.toLowerCase());
                        int i = 0;
                        while (i<rep.length() && Character.isLetter(rep.charAt(i))==false ) {
                            if(rep.substring(i,i+1).contains("&")) {
                                i++;
                            }
                            i++;
                        }
                        if (i < rep.length()) {
                            rep = rep.substring(0,i)+rep.substring(i,i+1)+rep.substring(i+1,rep.length()).toUpperCase();
                        }
                    } else {
                        rep = (String) Filter.fConfig.getConfig().getConfigurationSection("Replace").getValues(false).get(word.toLowerCase());
                    }
                    // Edits the event's current message, so replacements made earlier in this loop
                    // are kept, and "&" codes become "§" formatting codes.
                    event.setMessage(event.getMessage().replace(word,rep.replaceAll("&","§")));
                }
            }
        }
    }
}
