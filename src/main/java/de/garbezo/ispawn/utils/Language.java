/*
 * Pairs a language name with a map from message keys to texts; the constructor stores the given
 * map itself.
 */
package de.garbezo.ispawn.utils;

import java.util.HashMap;

public class Language {

    public String name;
    public HashMap<String, String> messages = new HashMap<String, String>();

    public Language(String name, HashMap<String, String> messages) {
        this.name = name;
        this.messages = messages;
    }
}
