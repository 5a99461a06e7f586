// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class WikiAppFolderType extends FolderType {
    private static final WikiAppFolderType smType = new WikiAppFolderType();

    private WikiAppFolderType() {
        super("WikiAppFolder", "wikiapp");
    }

    public static WikiAppFolderType getType() {
        return smType;
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_WIKI_PAGE = operation(smType, "create", "createWikiPage");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
