// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class ScmAppFolderType extends FolderType {
    private static final ScmAppFolderType smType = new ScmAppFolderType();

    private ScmAppFolderType() {
        super("ScmAppFolder", "scmapp");
    }

    public static ScmAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_REPOSITORY = operation(smType, "create", "createRepository");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
