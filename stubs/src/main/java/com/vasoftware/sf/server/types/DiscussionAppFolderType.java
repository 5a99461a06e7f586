// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class DiscussionAppFolderType extends FolderType {
    private static final DiscussionAppFolderType smType = new DiscussionAppFolderType();

    private DiscussionAppFolderType() {
        super("DiscussionAppFolder", "discapp");
    }

    public static DiscussionAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_ADMIN {
        public static final Operation ADMIN = operation(smType, "admin", "admin");
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_FORUM = operation(smType, "create", "createForum");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
        public static final Operation VIEW_PRIVATE_FOLDER_FORUM = operation(smType, "view", "viewPrivateFolderForum");
    }
}
