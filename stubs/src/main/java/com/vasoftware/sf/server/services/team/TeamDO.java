// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.team;

import com.vasoftware.sf.server.services.core.ObjectDO;

/**
 * A team with its users named by user name.
 */
public class TeamDO extends ObjectDO {
    private String mTitle;
    private String mDescription;
    private String mParentTeamId;
    private String mTeamOwnerName;
    private String mProjectId;
    private String[] mMemberUserNames;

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

    public String getParentTeamId() {
        return mParentTeamId;
    }

    public void setParentTeamId(String parentTeamId) {
        mParentTeamId = parentTeamId;
    }

    public String getTeamOwnerName() {
        return mTeamOwnerName;
    }

    public void setTeamOwnerName(String teamOwnerName) {
        mTeamOwnerName = teamOwnerName;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String[] getMemberUserNames() {
        return mMemberUserNames;
    }

    public void setMemberUserNames(String[] memberUserNames) {
        mMemberUserNames = memberUserNames;
    }
}
