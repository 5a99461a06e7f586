// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class PlanningAppFolderType extends FolderType {
    private static final PlanningAppFolderType smType = new PlanningAppFolderType();

    private PlanningAppFolderType() {
        super("PlanningAppFolder", "planapp");
    }

    public static PlanningAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_ADMIN {
        public static final Operation ADMIN = operation(smType, "admin", "admin");
        public static final Operation RANK = operation(smType, "admin", "rank");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }
}
