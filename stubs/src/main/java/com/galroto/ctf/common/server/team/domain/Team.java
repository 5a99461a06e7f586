// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.common.server.team.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A team of users in a project. Users are named by the numbers of their ids (surrogate ids); 0 is
 * no user.
 */
public class Team implements Serializable, Cloneable {
    private String mId;
    private String mTitle;
    private String mDescription;
    private String mProjectId;
    private String mParentTeamId;
    private long mTeamOwnerSurrogateId;
    private List<TeamMembership> mTeamMembers = new ArrayList<TeamMembership>();
    private String mCreatedById;
    private Date mDateCreated;
    private String mLastModifiedById;
    private Date mDateLastModified;
    private int mVersion;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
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

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getParentTeamId() {
        return mParentTeamId;
    }

    public void setParentTeamId(String parentTeamId) {
        mParentTeamId = parentTeamId;
    }

    public long getTeamOwnerSurrogateId() {
        return mTeamOwnerSurrogateId;
    }

    public void setTeamOwnerSurrogateId(long teamOwnerSurrogateId) {
        mTeamOwnerSurrogateId = teamOwnerSurrogateId;
    }

    public List<TeamMembership> getTeamMembers() {
        return mTeamMembers;
    }

    public void setTeamMembers(List<TeamMembership> teamMembers) {
        mTeamMembers = teamMembers;
    }

    public String getCreatedById() {
        return mCreatedById;
    }

    public void setCreatedById(String createdById) {
        mCreatedById = createdById;
    }

    public Date getDateCreated() {
        return mDateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        mDateCreated = dateCreated;
    }

    public String getLastModifiedById() {
        return mLastModifiedById;
    }

    public void setLastModifiedById(String lastModifiedById) {
        mLastModifiedById = lastModifiedById;
    }

    public Date getDateLastModified() {
        return mDateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        mDateLastModified = dateLastModified;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    /**
     * A copy with its own member list, so that what a caller changes is not what is kept.
     */
    public Team copy() {
        try {
            Team copy = (Team) clone();
            copy.mTeamMembers = new ArrayList<TeamMembership>(mTeamMembers);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
