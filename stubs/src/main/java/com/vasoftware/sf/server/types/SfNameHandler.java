// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * Turns a title into a name that can stand in a path.
 */
public class SfNameHandler {
    private SfNameHandler() {
    }

    /**
     * The title in lower case with each run of other characters than letters, digits and '_'
     * turned into one '_', without leading or trailing '_'; null if nothing is left.
     */
    public static String convertToValidSfName(String title) {
        if (title == null) {
            return null;
        }
        String name = title.toLowerCase().replaceAll("[^a-z0-9_]+", "_").replaceAll("^_+|_+$", "");
        return name.length() == 0 ? null : name;
    }
}
