// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FolderKey;

public class DisabledAndRequiredException extends Exception {
    public DisabledAndRequiredException() {
        super();
    }

    public DisabledAndRequiredException(String message) {
        super(message);
    }

    public DisabledAndRequiredException(Throwable cause) {
        super(cause);
    }

    public DisabledAndRequiredException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A field of the folder that is both required and disabled.
     */
    public DisabledAndRequiredException(FolderKey folderKey, String fieldName) {
        super("Field " + fieldName + " of " + folderKey + " can't be both required and disabled");
    }
}
