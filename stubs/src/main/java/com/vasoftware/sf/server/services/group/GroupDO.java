// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.group;

import com.vasoftware.sf.server.services.core.ObjectDO;

/**
 * A group of users.
 */
public class GroupDO extends ObjectDO {
    private String mFullName;
    private String mDescription;

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
