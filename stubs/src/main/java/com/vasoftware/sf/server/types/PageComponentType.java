// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;

public class PageComponentType extends ItemType {
    private static final PageComponentType smType = new PageComponentType();

    private PageComponentType() {
        super("PageComponent", "pagecomp");
    }

    public static PageComponentType getType() {
        return smType;
    }

    public static final class CATEGORY_VIEW {
        public static final Operation VIEW = operation(smType, "view", "view");
    }
}
