// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class TaskType extends ItemType {
    private static final TaskType smType = new TaskType();

    private TaskType() {
        super("Task", "task");
    }

    public static TaskType getType() {
        return smType;
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation ADMINISTER_CHANGE = operation(smType, "edit", "administerChange");
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
