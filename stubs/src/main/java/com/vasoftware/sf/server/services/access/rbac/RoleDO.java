// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;

/**
 * A role: of a project ("Project"), site-wide ("Site") or for every project ("Global"). Site-wide
 * and global roles belong to the root project.
 */
public class RoleDO extends ObjectDO {
    /**
     * The type of a role, by its name.
     */
    public static class Type {
        private final String mTypeString;

        public Type(String typeString) {
            mTypeString = typeString;
        }

        public String getTypeString() {
            return mTypeString;
        }
    }

    private String mTitle;
    private String mDescription;
    private String mRoleType;
    private ProjectPath mCreatedInProject;
    private ProjectKey mCreatedInProjectId;
    private boolean mBlockRecurse;
    private boolean mRequestable;
    private String mStatus;

    public RoleKey key() {
        return new RoleKey(getId().getGuid());
    }

    public Type getType() {
        return new Type(mRoleType);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getRoleType() {
        return mRoleType;
    }

    public void setRoleType(String roleType) {
        mRoleType = roleType;
    }

    public ProjectPath getCreatedInProject() {
        return mCreatedInProject;
    }

    public void setCreatedInProject(ProjectPath createdInProject) {
        mCreatedInProject = createdInProject;
    }

    public ProjectKey getCreatedInProjectId() {
        return mCreatedInProjectId;
    }

    public void setCreatedInProjectId(ProjectKey createdInProjectId) {
        mCreatedInProjectId = createdInProjectId;
    }

    public boolean getBlockRecurse() {
        return mBlockRecurse;
    }

    public void setBlockRecurse(boolean blockRecurse) {
        mBlockRecurse = blockRecurse;
    }

    public boolean getRequestable() {
        return mRequestable;
    }

    public void setRequestable(boolean requestable) {
        mRequestable = requestable;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
