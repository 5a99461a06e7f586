// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

/**
 * Rules of wiki page names.
 */
public class WikiUtil {
    private WikiUtil() {
    }

    /**
     * The link as a page name: each word capitalized and joined, without characters other than
     * letters, digits, '_' and '-'; "my page!" gives "MyPage".
     */
    public static String cleanLink(String link) {
        if (link == null) {
            return null;
        }
        StringBuilder clean = new StringBuilder();
        boolean wordStart = true;
        for (char c : link.trim().toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                clean.append(wordStart ? Character.toUpperCase(c) : c);
                wordStart = false;
            } else {
                wordStart = Character.isWhitespace(c) || wordStart;
            }
        }
        return clean.toString();
    }
}
