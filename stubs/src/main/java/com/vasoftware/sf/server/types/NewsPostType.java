// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class NewsPostType extends ItemType {
    private static final NewsPostType smType = new NewsPostType();

    private NewsPostType() {
        super("NewsPost", "news");
    }

    public static NewsPostType getType() {
        return smType;
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }
}
