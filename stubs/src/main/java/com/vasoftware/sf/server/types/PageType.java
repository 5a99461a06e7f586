// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class PageType extends FolderType {
    private static final PageType smType = new PageType();

    private PageType() {
        super("Page", "page");
    }

    public static PageType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_PAGE = operation(smType, "create", "createPage");
        public static final Operation CREATE_PAGE_COMPONENT = operation(smType, "create", "createPageComponent");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE_PAGE = operation(smType, "delete", "deletePage");
        public static final Operation DELETE_PAGE_COMPONENT = operation(smType, "delete", "deletePageComponent");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT_HTML = operation(smType, "edit", "editHtml");
        public static final Operation EDIT_PAGE = operation(smType, "edit", "editPage");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
