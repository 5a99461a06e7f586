// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class LinkedApplicationKey extends ObjectKey {
    public LinkedApplicationKey(String guid) {
        super(guid);
    }

    public LinkedApplicationKey(ObjectKey key) {
        super(key.getGuid());
    }
}
