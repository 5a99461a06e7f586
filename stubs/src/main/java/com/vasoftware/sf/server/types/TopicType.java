// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class TopicType extends FolderType {
    private static final TopicType smType = new TopicType();

    private TopicType() {
        super("Topic", "topc");
    }

    public static TopicType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_POST = operation(smType, "create", "createPost");
        public static final Operation CREATE_PRIVATE_POST = operation(smType, "create", "createPrivatePost");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
        public static final Operation DELETE_PRIVATE_TOPIC = operation(smType, "delete", "deletePrivateTopic");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
        public static final Operation EDIT_PRIVATE_TOPIC = operation(smType, "edit", "editPrivateTopic");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
        public static final Operation VIEW_PRIVATE_TOPIC = operation(smType, "view", "viewPrivateTopic");
    }
}
