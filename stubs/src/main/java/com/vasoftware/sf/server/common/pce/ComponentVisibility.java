// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.common.pce;

import com.vasoftware.sf.common.SfSystemException;

/**
 * Who sees a page component: everyone who sees its page, or only the project's members.
 */
public enum ComponentVisibility {
    ALL(0), MEMBERS(1);

    private final int mId;

    ComponentVisibility(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public static ComponentVisibility getVisibilityFromId(int id) {
        for (ComponentVisibility visibility : values()) {
            if (visibility.mId == id) {
                return visibility;
            }
        }
        throw new SfSystemException("No component visibility " + id);
    }
}
