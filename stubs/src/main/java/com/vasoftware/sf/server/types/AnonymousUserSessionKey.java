// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The session key of the anonymous user, "nobody".
 */
public class AnonymousUserSessionKey extends UserSessionKey {
    public static final AnonymousUserSessionKey KEY = new AnonymousUserSessionKey();

    private AnonymousUserSessionKey() {
        super("anonymous");
    }
}
