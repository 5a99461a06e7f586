// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class DocumentAppFolderType extends FolderType {
    private static final DocumentAppFolderType smType = new DocumentAppFolderType();

    private DocumentAppFolderType() {
        super("DocumentAppFolder", "docapp");
    }

    public static DocumentAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
