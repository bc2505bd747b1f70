package de.garbezo.ispawn.utils;

import de.garbezo.ispawn.ISpawn;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;

public class LanguageDownloader {

    public static File path = new File("plugins/ISpawn/");

    // Copies the bundled language file into the plugin folder if it is not there yet
    public synchronized static void loadLanguage(String lang) {

        // An existing file is never overwritten, so edits made in the plugin folder are kept.
        if (new File(path + "/" + lang + ".yml").exists()) {
            return;
        }
        String oldLang = lang;
        Path filePath = Paths.get(path + lang);

        new File(path + "/" + lang + ".yml");
        URL in = LanguageDownloader.class.getResource("/" +
                lang + ".yml");
        // Only names bundled inside the plugin jar can be copied; anything else is reported and
        // skipped.
        if (in == null) {
            System.err.println("File " + lang + ".yml does not exist");
            return;
        }
        String fileName = lang + ".yml";
        File f = new File(path + "/" + fileName);
        copy(fileName, false);
    }

    /**
     * The second argument is the replace flag passed to saveResource.
     */
    public static void copy(String fileName, boolean oopsy) {
        ISpawn.getPlugin().saveResource(fileName, oopsy);
    }
}
