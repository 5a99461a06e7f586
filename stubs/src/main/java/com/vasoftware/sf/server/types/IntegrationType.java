// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class IntegrationType extends ObjectType {
    private static final IntegrationType smType = new IntegrationType();

    private IntegrationType() {
        super("Integration", "integ");
    }

    public static IntegrationType getType() {
        return smType;
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT_SCM = operation(smType, "edit", "edit_scm");
        public static final Operation EDIT_SWLA = operation(smType, "edit", "edit_swla");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation LIST = operation(smType, "view", "list");
        public static final Operation VIEW = operation(smType, "view", "view");
        public static final Operation VIEW_SCM = operation(smType, "view", "view_scm");
        public static final Operation VIEW_SWLA = operation(smType, "view", "view_swla");
    }
}
