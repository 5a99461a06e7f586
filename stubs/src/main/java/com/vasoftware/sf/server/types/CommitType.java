// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class CommitType extends ItemType {
    private static final CommitType smType = new CommitType();

    private CommitType() {
        super("Commit", "cmmt");
    }

    public static CommitType getType() {
        return smType;
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
