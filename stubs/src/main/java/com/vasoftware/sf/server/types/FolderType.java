// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * A type of folder.
 */
public abstract class FolderType extends ObjectType {
    protected FolderType(String name, String prefix) {
        super(name, prefix);
    }
}
