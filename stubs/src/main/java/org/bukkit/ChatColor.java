// Stand-in for the Bukkit API.
package org.bukkit;

public final class ChatColor {

    /** Turns altColorChar before a colour or format code into '§'; any other altColorChar stays. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++)
            if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0)
                chars[i] = '§';
        return new String(chars);
    }
}
