// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class CategoryKey extends ObjectKey {
    public CategoryKey(String guid) {
        super(guid);
    }
}
