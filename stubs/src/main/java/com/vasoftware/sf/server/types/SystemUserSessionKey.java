// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The session key of the server itself, for the calls that no user makes.
 */
public class SystemUserSessionKey extends UserSessionKey {
    public static final SystemUserSessionKey KEY = new SystemUserSessionKey();

    private SystemUserSessionKey() {
        super("system");
    }
}
