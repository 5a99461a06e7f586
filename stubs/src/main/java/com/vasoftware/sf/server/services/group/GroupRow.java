// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.group;

import com.vasoftware.sf.server.types.GroupKey;

/**
 * A group in a list.
 */
public class GroupRow {
    private final GroupDO mGroup;

    public GroupRow(GroupDO group) {
        mGroup = group;
    }

    public GroupKey getId() {
        return new GroupKey(mGroup.getId().getGuid());
    }

    public String getFullName() {
        return mGroup.getFullName();
    }

    public String getDescription() {
        return mGroup.getDescription();
    }
}
