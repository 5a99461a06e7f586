// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The key of a session that the authentication service opened.
 */
public class UserSessionKey extends GuidKey {
    public UserSessionKey(String guid) {
        super(guid);
    }
}
