// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class ExternalSystemKey extends ObjectKey {
    public ExternalSystemKey(String guid) {
        super(guid);
    }
}
