/*
 * Rewrites chat messages by swapping words listed in the Replace section of the shared
 * ChatFilter.fConfig for their configured text. Words are found in a punctuation-stripped copy of
 * the message and looked up in lower case. Each replacement takes on the original word's
 * capitalization and is written back into the event one word at a time.
 */
package com.talronex.filter;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Filter implements Listener
{
    @EventHandler
    public void onMessage(AsyncPlayerChatEvent ev)
    {
        String msg = ev.getMessage();
        // Only the local copy changes: each listed symbol becomes a space so punctuation separates
        // words, e.g. "darn!wow" becomes "darn wow ", while the event text keeps its punctuation.
        msg = msg.replaceAll
                ("[ ! @ # $ % ^ & * ( ) \\- + = _ ~ ` \\[ \\] {"
                + " } ; ' : \" , . / < > ? \\\\ | ]"
                , " ");
        // Runs of separators yield empty strings, e.g. "a, b" gives "a", "", "b", and an empty
        // string only matches an empty key.
        String[] words = msg.split(" ");
        for(String word : words)
        {
            // The word is lower-cased before lookup, so only lower-case keys can ever match, and
            // getValues(false) reads just the section's direct entries.
            if(ChatFilter.fConfig.getConfig().contains("Replace")
            && ChatFilter.fConfig.getConfig().getConfigurationSection("Replace")
            .getValues(false).containsKey(word.toLowerCase()))
            {
                // Match the replacement's capitalization to the original word
                String replace = "";
                // Case rules: first two characters upper ("DARN") uppercases the whole
                // replacement. Only the first upper ("Darn", or a one-letter "D") capitalizes its
                // first letter. Lower then upper ("dARN") uppercases everything after its first
                // letter. Anything else is used as configured.
                if(Character.isUpperCase(word.codePointAt(0)))
                {
                    if(word.length() > 1 && Character.isUpperCase(word.codePointAt(1)))
                    {
                        replace = ((String) ChatFilter.fConfig.getConfig()
                                .getConfigurationSection("Replace").getValues(false)
                                .get(word.toLowerCase())).toUpperCase();
                    }else
                    {
                        replace = (String) ChatFilter.fConfig.getConfig()
                                .getConfigurationSection("Replace").getValues(false)
                                .get(word.toLowerCase());
                        // Find the first letter, skipping '&' color codes
                        int i = 0;
                        // Each '&' skips itself and the code character after it, so for "&aheck" i
                        // goes from 0 to 2 and stops at 'h'. If no letter is found, i ends at or
                        // past the length and the text is left unchanged.
                        while(i < replace.length())
                        {
                            if(Character.isLetter(replace.charAt(i)))
                            {
                                break;
                            }
                            if(replace.substring(i, i + 1).contains("&"))
                            {
                                i++;
                            }
                            i++;
                        }
                        if(i < replace.length())
                        {
                            replace = replace.substring(0, i)
                                    + replace.substring(i, i + 1).toUpperCase()
                                    + replace.substring(i + 1, replace.length());
                        }
                    }
                }else
                {
                    if(word.length() > 1 && Character.isUpperCase(word.codePointAt(1)))
                    {
                        replace = (String) ChatFilter.fConfig.getConfig()
                                .getConfigurationSection("Replace").getValues(false)
                                .get(word.toLowerCase());
                        // Find the first letter, skipping '&' color codes
                        int i = 0;
                        while(i < replace.length())
                        {
                            if(Character.isLetter(replace.charAt(i)))
                            {
                                break;
                            }
                            if(replace.substring(i, i + 1).contains("&"))
                            {
                                i++;
                            }
                            i++;
                        }
                        if(i < replace.length())
                        {
                            // The first letter keeps its case and everything after it is
                            // uppercased, later color codes included, so "&aheck" becomes
                            // "&ahECK".
                            replace = replace.substring(0, i)
                                    + replace.substring(i, i + 1)
                                    + replace.substring(i + 1, replace.length()).toUpperCase();
                        }
                    }else
                    {
                        replace = (String) ChatFilter.fConfig.getConfig()
                                .getConfigurationSection("Replace")
                                .getValues(false).get(word.toLowerCase());
                    }
                }
                // '&' becomes the section sign that Minecraft reads as a color code.
                // Replaces every case-sensitive occurrence of the original token in the current
                // message, which already holds earlier replacements.
                ev.setMessage(ev.getMessage().replace(word, replace.replaceAll("&", "\u00a7")));
            }
        }
    }
}
