// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.filter.Filterable;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TeamKey;

import java.util.Date;

/**
 * An artifact in a list, with the titles of its project and tracker, its releases and their titles,
 * and the full names of its submitter and assignee.
 */
public class ArtifactRow {
    private final ArtifactDO mArtifact;

    public ArtifactRow(ArtifactDO artifact) {
        mArtifact = artifact;
    }

    protected ArtifactDO artifact() {
        return mArtifact;
    }

    /**
     * The property of that name of the kept object, or null.
     */
    protected static Object propertyOf(ObjectKey key, String name) {
        ObjectStore.Entry entry = key == null ? null : ServiceUtil.getObjectStore().find(key.getGuid());
        return entry == null ? null : new Filterable(name).valueOf(entry.data);
    }

    protected static String titleOf(ObjectKey key) {
        return (String) propertyOf(key, "title");
    }

    private static String fullNameOf(String userName) {
        UserDO user = ServiceUtil.getUserService().findUser(userName);
        return user == null ? null : user.getFullName();
    }

    public ArtifactKey getId() {
        return mArtifact.key();
    }

    public ProjectKey getProjectId() {
        return mArtifact.getProjectId();
    }

    public String getProjectPathString() {
        return mArtifact.getPath().getProjectPath().getPathString();
    }

    public String getProjectTitle() {
        return titleOf(mArtifact.getProjectId());
    }

    public FolderKey getFolderId() {
        return mArtifact.getFolderId();
    }

    public String getFolderPathString() {
        return mArtifact.getPath().getFolderPath().getPathString();
    }

    public String getFolderTitle() {
        return titleOf(mArtifact.getFolderId());
    }

    public PlanningFolderKey getPlanningFolderId() {
        return mArtifact.getPlanningFolderId();
    }

    public TeamKey getTeamId() {
        return mArtifact.getTeamId();
    }

    public ReleaseKey getReportedInReleaseId() {
        return mArtifact.getReportedReleaseId();
    }

    public String getReportedInReleaseTitle() {
        return titleOf(mArtifact.getReportedReleaseId());
    }

    public ReleaseKey getResolvedInReleaseId() {
        return mArtifact.getResolvedReleaseId();
    }

    public String getResolvedInReleaseTitle() {
        return titleOf(mArtifact.getResolvedReleaseId());
    }

    public String getTitle() {
        return mArtifact.getTitle();
    }

    public String getDescription() {
        return mArtifact.getDescription();
    }

    public String getArtifactGroup() {
        return mArtifact.getGroup();
    }

    public String getStatus() {
        return mArtifact.getStatus();
    }

    public String getStatusClass() {
        return mArtifact.getStatusClass();
    }

    public String getCategory() {
        return mArtifact.getCategory();
    }

    public String getCustomer() {
        return mArtifact.getCustomer();
    }

    public Integer getPriority() {
        return mArtifact.getPriority();
    }

    public String getSubmittedByUsername() {
        return mArtifact.getCreatedBy();
    }

    public String getSubmittedByFullname() {
        return fullNameOf(mArtifact.getCreatedBy());
    }

    public Date getSubmittedDate() {
        return mArtifact.getCreatedDate();
    }

    public Date getCloseDate() {
        return mArtifact.getCloseDate();
    }

    public String getAssignedToUsername() {
        return mArtifact.getAssignedTo();
    }

    public String getAssignedToFullname() {
        return fullNameOf(mArtifact.getAssignedTo());
    }

    public Date getLastModifiedDate() {
        return mArtifact.getLastModifiedDate();
    }

    public Integer getEstimatedEffort() {
        return mArtifact.getEstimatedEffort();
    }

    public Integer getActualEffort() {
        return mArtifact.getActualEffort();
    }

    public Integer getRemainingEffort() {
        return mArtifact.getRemainingEffort();
    }

    public Boolean getAutosumming() {
        return mArtifact.getAutosumming();
    }

    public Integer getPoints() {
        return mArtifact.getPoints();
    }

    public Boolean getAutoSummingPoints() {
        return mArtifact.getAutoSummingPoints();
    }

    public Integer getVersion() {
        return mArtifact.getVersion();
    }
}
