// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class RepositoryType extends FolderType {
    private static final RepositoryType smType = new RepositoryType();

    private RepositoryType() {
        super("Repository", "reps");
    }

    public static RepositoryType getType() {
        return smType;
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_FGP {
        public static final Operation FGP = operation(smType, "fgp", "fgp");
    }

    public static final class CATEGORY_USE {
        public static final Operation ACCESS = operation(smType, "use", "access");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation RBAC = operation(smType, "view", "rbac");
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
