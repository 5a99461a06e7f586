/*
 * Carries one tracker artifact across the SOAP interface as a bean of strings, ints, a boolean, a
 * Date and a SoapFieldValues of flex fields, with every id held as a GUID string rather than a
 * server key object. ArtifactSoapDOMarshaler fills it from an ArtifactDO in rmiToSoap and reads it
 * back in protectedSoapToRmi, but it writes more of these fields on the way out than it reads on
 * the way in. registerTypeMappings has to be called on an Axis Call before the bean and its
 * flex-field type can pass through that call.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import java.util.Date;

import org.apache.axis.client.Call;

public class ArtifactSoapDO extends ObjectSoapDO {
    /**
     * Set by rmiToSoap to the GUID of the artifact's folder key, or null when it has none.
     * protectedSoapToRmi never reads it, so changing it here does not change the artifact's
     * folder.
     */
    private String folderId;
    /**
     * Filled from the path's getPathString(), or null when there is no path. Like folderId,
     * statusClass and closeDate, it is written when marshaling out and ignored when marshaling
     * back.
     */
    private String path;
    private String title;
    private String description;
    private String group;
    private String category;
    private String status;
    private String statusClass;
    private String customer;
    /**
     * Priority, the three effort values and points are primitives that protectedSoapToRmi copies
     * unconditionally. A value never set on this bean therefore reaches the artifact as 0.
     */
    private int priority;
    private int estimatedEffort;
    private int actualEffort;
    private int remainingEffort;
    private Date closeDate;
    private String assignedTo;
    /**
     * There are three cases on the way in. TrackerAppSoap.UNKNOWN_RELEASE leaves the artifact's
     * reported release untouched, null or empty clears it, and anything else becomes a ReleaseKey.
     * resolvedReleaseId follows the same rule.
     */
    private String reportedReleaseId;
    private String resolvedReleaseId;
    /**
     * Unlike the release ids, this has no keep-as-is marker. Null or empty clears the planning
     * folder, and anything else becomes a PlanningFolderKey.
     */
    private String planningFolderId;
    private boolean autosumming;
    private int points;
    /**
     * When not null, it is converted by FieldValueMapMarshaler and set in place of the artifact's
     * flex fields.
     */
    private SoapFieldValues flexFields;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getReportedReleaseId() {
        return reportedReleaseId;
    }

    public void setReportedReleaseId(String reportedReleaseId) {
        this.reportedReleaseId = reportedReleaseId;
    }

    public String getResolvedReleaseId() {
        return resolvedReleaseId;
    }

    public void setResolvedReleaseId(String resolvedReleaseId) {
        this.resolvedReleaseId = resolvedReleaseId;
    }

    public String getPlanningFolderId() {
        return planningFolderId;
    }

    public void setPlanningFolderId(String planningFolderId) {
        this.planningFolderId = planningFolderId;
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

    public SoapFieldValues getFlexFields() {
        return flexFields;
    }

    public void setFlexFields(SoapFieldValues flexFields) {
        this.flexFields = flexFields;
    }

    /**
     * Passes this class and SoapFieldValues, the type of flexFields, to SfQName.registerBeans for
     * the given call.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactSoapDO.class, SoapFieldValues.class);
    }
}
