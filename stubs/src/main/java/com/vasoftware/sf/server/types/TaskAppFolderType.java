// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class TaskAppFolderType extends FolderType {
    private static final TaskAppFolderType smType = new TaskAppFolderType();

    private TaskAppFolderType() {
        super("TaskAppFolder", "taskapp");
    }

    public static TaskAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_ADMIN {
        public static final Operation ADMIN = operation(smType, "admin", "admin");
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_ROOT_TASK_GROUP = operation(smType, "create", "createRootTaskGroup");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
