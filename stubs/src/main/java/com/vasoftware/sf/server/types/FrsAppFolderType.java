// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class FrsAppFolderType extends FolderType {
    private static final FrsAppFolderType smType = new FrsAppFolderType();

    private FrsAppFolderType() {
        super("FrsAppFolder", "frsapp");
    }

    public static FrsAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_PACKAGE = operation(smType, "create", "createPackage");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
