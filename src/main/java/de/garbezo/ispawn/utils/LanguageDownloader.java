/*
 * Copies a bundled <lang>.yml from the plugin jar into the plugin folder. It does this only when
 * the file is not already there and the jar contains it.
 */
package de.garbezo.ispawn.utils;

import de.garbezo.ispawn.ISpawn;

import java.io.File;
import java.net.URL;

public class LanguageDownloader {

    /**
     * Relative path, resolved against the server's working directory.
     */
    public static File path = new File("plugins/ISpawn/");

    // Copies the bundled language file into the plugin folder if it is not there yet
    public synchronized static void loadLanguage(String lang) {

        // An existing file is left untouched, so edits made to it are kept.
        if (new File(path + "/" + lang + ".yml").exists()) {
            return;
        }
        URL in = LanguageDownloader.class.getResource("/" +
                lang + ".yml");
        // With no bundled resource, it prints an error and returns instead of calling
        // saveResource, which throws for a missing resource.
        if (in == null) {
            System.err.println("File " + lang + ".yml does not exist");
            return;
        }
        String fileName = lang + ".yml";
        copy(fileName, false);
    }

    public static void copy(String fileName, boolean replace) {
        ISpawn.getPlugin().saveResource(fileName, replace);
    }
}
