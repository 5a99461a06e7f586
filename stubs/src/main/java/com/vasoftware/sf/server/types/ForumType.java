// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class ForumType extends FolderType {
    private static final ForumType smType = new ForumType();

    private ForumType() {
        super("Forum", "forum");
    }

    public static ForumType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_PRIVATE_TOPIC = operation(smType, "create", "createPrivateTopic");
        public static final Operation CREATE_TOPIC = operation(smType, "create", "createTopic");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
        public static final Operation DELETE_PRIVATE_FORUM = operation(smType, "delete", "deletePrivateForum");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
        public static final Operation VIEW_PRIVATE_FORUM = operation(smType, "view", "viewPrivateForum");
    }
}
