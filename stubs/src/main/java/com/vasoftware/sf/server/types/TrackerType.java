// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class TrackerType extends FolderType {
    private static final TrackerType smType = new TrackerType();

    private TrackerType() {
        super("Tracker", "tracker");
    }

    public static TrackerType getType() {
        return smType;
    }

    public static final class CATEGORY_ADMIN {
        public static final Operation ADMIN = operation(smType, "admin", "admin");
    }

    public static final class CATEGORY_CREATE {
        public static final Operation CREATE_ARTIFACT = operation(smType, "create", "createArtifact");
    }

    public static final class CATEGORY_DELETE {
        public static final Operation DELETE = operation(smType, "delete", "delete");
    }

    public static final class CATEGORY_EDIT {
        public static final Operation EDIT = operation(smType, "edit", "edit");
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
