// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class NewsAppFolderType extends FolderType {
    private static final NewsAppFolderType smType = new NewsAppFolderType();

    private NewsAppFolderType() {
        super("NewsAppFolder", "newsapp");
    }

    public static NewsAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_POST = operation(smType, "create", "createPost");
    }
}
