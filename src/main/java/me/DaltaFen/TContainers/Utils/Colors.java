/*
 * Turns ampersand color codes in text into Bukkit chat colors.
 */
package me.DaltaFen.TContainers.Utils;

import org.bukkit.ChatColor;

public class Colors {
    public static String clr(String text){
        // For example, "&aHi" becomes green "Hi".
        return ChatColor.translateAlternateColorCodes('&',text);
    }
}
