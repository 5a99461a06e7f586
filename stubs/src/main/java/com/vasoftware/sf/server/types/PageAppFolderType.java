// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class PageAppFolderType extends FolderType {
    private static final PageAppFolderType smType = new PageAppFolderType();

    private PageAppFolderType() {
        super("PageAppFolder", "pageapp");
    }

    public static PageAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_PAGE = operation(smType, "create", "createPage");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE_PAGE = operation(smType, "delete", "deletePage");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
