// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class ProjectGroupType extends ObjectType {
    private static final ProjectGroupType smType = new ProjectGroupType();

    private ProjectGroupType() {
        super("ProjectGroup", "projgroup");
    }

    public static ProjectGroupType getType() {
        return smType;
    }

    public static final class CATEGORY_ADMIN {
        public static final Operation ADMIN = operation(smType, "admin", "admin");
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE = operation(smType, "create", "create");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation LIST = operation(smType, "view", "list");
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
