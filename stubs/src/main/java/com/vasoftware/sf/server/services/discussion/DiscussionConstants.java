// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.discussion;

/**
 * Who may post to a forum by email or on the web, and who may monitor it by email.
 */
public class DiscussionConstants {
    public static final int FORUM_ADMINS = 1;
    public static final int FORUM_POSTERS = 2;
    public static final int FORUM_VIEWERS = 3;
    public static final int LOGGED_IN_USERS = 4;
    public static final int KNOWN_EMAILS = 5;
    public static final int ALL_USERS = 6;
    public static final int MONITOR_ALL_USERS = 7;
    public static final int LOGGED_IN_WEB_USERS = 8;
    public static final int ALL_WEB_USERS = 9;

    private DiscussionConstants() {
    }
}
