// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.TaskKey;

import java.util.Date;

/**
 * A task of a task group.
 */
public class TaskDO extends ItemDO {
    private int mPriority;
    private String mStatus;
    private String mAssignedTo;
    private Date mStatusDate;
    private Date mStartDate;
    private Date mEndDate;
    private int mEstimatedHours;
    private int mRequiredHours;
    private boolean mIncludeWeekends;

    public TaskKey key() {
        return new TaskKey(getId().getGuid());
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public Date getStatusDate() {
        return mStatusDate;
    }

    public void setStatusDate(Date statusDate) {
        mStatusDate = statusDate;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public int getEstimatedHours() {
        return mEstimatedHours;
    }

    public void setEstimatedHours(int estimatedHours) {
        mEstimatedHours = estimatedHours;
    }

    public int getRequiredHours() {
        return mRequiredHours;
    }

    public void setRequiredHours(int requiredHours) {
        mRequiredHours = requiredHours;
    }

    public boolean getIncludeWeekends() {
        return mIncludeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends) {
        mIncludeWeekends = includeWeekends;
    }
}
