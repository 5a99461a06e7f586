// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class PluggableComponentKey extends ObjectKey {
    public PluggableComponentKey(String guid) {
        super(guid);
    }
}
