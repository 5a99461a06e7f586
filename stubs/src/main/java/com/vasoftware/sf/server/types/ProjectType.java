// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class ProjectType extends ObjectType {
    private static final ProjectType smType = new ProjectType();

    private ProjectType() {
        super("Project", "proj");
    }

    public static ProjectType getType() {
        return smType;
    }

    public static final class CATEGORY_ADMIN {
        public static final Operation ADMIN = operation(smType, "admin", "admin");
        public static final Operation MANAGE_MEMBERSHIP = operation(smType, "admin", "manage_membership");
        public static final Operation SITE_WIDE_PROJECT_ADMIN = operation(smType, "admin", "siteWideProjectAdmin");
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_PROJECT = operation(smType, "create", "createProject");
        public static final Operation CREATE_ROLE = operation(smType, "create", "createRole");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
        public static final Operation DELETE_PROJECT = operation(smType, "delete", "deleteProject");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_INFO {
        public static final Operation VIEW = operation(smType, "info", "view");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation LIST = operation(smType, "view", "list");
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
