// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class TaskGroupType extends FolderType {
    private static final TaskGroupType smType = new TaskGroupType();

    private TaskGroupType() {
        super("TaskGroup", "taskgrp");
    }

    public static TaskGroupType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_TASK = operation(smType, "create", "createTask");
        public static final Operation CREATE_TASK_GROUP = operation(smType, "create", "createTaskGroup");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
