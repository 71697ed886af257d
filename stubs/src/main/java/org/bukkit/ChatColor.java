// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char code, String text) {
		char[] c = text.toCharArray();
		// Unlike Bukkit, which lowercases the following letter, this leaves its case.
		for(int i=0;i<c.length-1;i++)
			if(c[i] == code && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(c[i+1]) >= 0)
				c[i] = '\u00A7';
		return new String(c);
	}
}
