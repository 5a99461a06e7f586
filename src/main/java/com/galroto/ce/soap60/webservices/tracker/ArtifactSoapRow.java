/*
 * Holds one artifact as a flat row for list results. Besides the ids, it carries display values
 * such as project and folder titles, path strings, and both the username and full name of the
 * submitter and assignee. Every field is a String, Date, int or boolean, so registerTypeMappings
 * registers this class alone, unlike ArtifactSoapDO, which also registers its flex-field type.
 * ArtifactSoapListMarshaler fills each row with SoapBeans.copy from the output of
 * Artifact2SoapRowMarshaler.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class ArtifactSoapRow {
    /**
     * Ids here are plain strings with no key type behind them. The row holds no flex fields and no
     * key objects.
     */
    private String id;
    private String projectId;
    /**
     * Each of project and folder comes as an id, a path string and a title. A client can show
     * where the artifact sits without a further lookup.
     */
    private String projectPathString;
    private String projectTitle;
    private String folderId;
    private String folderPathString;
    private String folderTitle;
    /**
     * The planning folder is carried only as an id, with no path or title as project and folder
     * have.
     */
    private String planningFolderId;
    private String title;
    private String description;
    /**
     * Named artifactGroup, whereas the matching field on ArtifactSoapDO is group. A copy that
     * pairs properties by name will not carry it between the two beans.
     */
    private String artifactGroup;
    private String status;
    private String statusClass;
    private String category;
    private String customer;
    /**
     * Priority and the other int fields default to 0 when never set. Reading a row cannot tell
     * that default apart from a real 0.
     */
    private int priority;
    /**
     * Submitter and assignee each come as a username and a full name, where ArtifactSoapDO has
     * only a single assignedTo string and no submitter.
     */
    private String submittedByUsername;
    private String submittedByFullname;
    /**
     * Unlike the int fields, the three Date fields (submitted, closed, last modified) stay null
     * when never set.
     */
    private Date submittedDate;
    private Date closeDate;
    private String assignedToUsername;
    private String assignedToFullname;
    private Date lastModifiedDate;
    private int estimatedEffort;
    private int actualEffort;
    private int remainingEffort;
    /**
     * autosumming and points also exist on ArtifactSoapDO. The row has no team and no
     * autoSummingPoints field.
     */
    private boolean autosumming;
    private int points;
    /**
     * ArtifactSoapDO declares no version field of its own.
     */
    private int version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public String getPlanningFolderId() {
        return planningFolderId;
    }

    public void setPlanningFolderId(String planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArtifactGroup() {
        return artifactGroup;
    }

    public void setArtifactGroup(String artifactGroup) {
        this.artifactGroup = artifactGroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSubmittedByUsername() {
        return submittedByUsername;
    }

    public void setSubmittedByUsername(String submittedByUsername) {
        this.submittedByUsername = submittedByUsername;
    }

    public String getSubmittedByFullname() {
        return submittedByFullname;
    }

    public void setSubmittedByFullname(String submittedByFullname) {
        this.submittedByFullname = submittedByFullname;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        this.submittedDate = submittedDate;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    public String getAssignedToFullname() {
        return assignedToFullname;
    }

    public void setAssignedToFullname(String assignedToFullname) {
        this.assignedToFullname = assignedToFullname;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public int getEstimatedEffort() {
        return estimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    public int getActualEffort() {
        return actualEffort;
    }

    public void setActualEffort(int actualEffort) {
        this.actualEffort = actualEffort;
    }

    public int getRemainingEffort() {
        return remainingEffort;
    }

    public void setRemainingEffort(int remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    public boolean getAutosumming() {
        return autosumming;
    }

    public void setAutosumming(boolean autosumming) {
        this.autosumming = autosumming;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Registers only this class, since no field is of another bean type.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactSoapRow.class);
    }
}
