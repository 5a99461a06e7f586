// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class GroupKey extends ObjectKey {
    public GroupKey(String guid) {
        super(guid);
    }
}
