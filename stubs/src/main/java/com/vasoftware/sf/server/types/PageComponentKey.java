// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class PageComponentKey extends ObjectKey {
    public PageComponentKey(String guid) {
        super(guid);
    }
}
