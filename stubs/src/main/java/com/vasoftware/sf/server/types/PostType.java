// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class PostType extends ItemType {
    private static final PostType smType = new PostType();

    private PostType() {
        super("Post", "post");
    }

    public static PostType getType() {
        return smType;
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
        public static final Operation DELETE_PRIVATE_POST = operation(smType, "delete", "deletePrivatePost");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
        public static final Operation EDIT_PRIVATE_POST = operation(smType, "edit", "editPrivatePost");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
        public static final Operation VIEW_PRIVATE_POST = operation(smType, "view", "viewPrivatePost");
    }
}
