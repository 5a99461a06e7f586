// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of a place in the order of a folder's fields and separators, whose ids the folder layout service makes.
 */
public class FolderLayoutType extends ObjectType {
    private static final FolderLayoutType smType = new FolderLayoutType();

    private FolderLayoutType() {
        super("FolderLayout", "fldl");
    }

    public static FolderLayoutType getType() {
        return smType;
    }
}
