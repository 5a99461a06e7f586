// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FolderKey;

public class HiddenAndRequiredException extends Exception {
    public HiddenAndRequiredException() {
        super();
    }

    public HiddenAndRequiredException(String message) {
        super(message);
    }

    public HiddenAndRequiredException(Throwable cause) {
        super(cause);
    }

    public HiddenAndRequiredException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A field of the folder that is both required and hidden on create.
     */
    public HiddenAndRequiredException(FolderKey folderKey, String fieldName) {
        super("Field " + fieldName + " of " + folderKey + " can't be both required and hidden on create");
    }
}
