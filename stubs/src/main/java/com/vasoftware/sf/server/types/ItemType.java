// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * A type of item, the objects kept in folders.
 */
public abstract class ItemType extends ObjectType {
    protected ItemType(String name, String prefix) {
        super(name, prefix);
    }
}
