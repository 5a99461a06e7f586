// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

/**
 * A task group in a list.
 */
public class TaskGroupRow {
    private final TaskGroupDO mTaskGroup;

    public TaskGroupRow(TaskGroupDO data) {
        mTaskGroup = data;
    }

    public TaskGroupDO getTaskGroup() {
        return mTaskGroup;
    }
}
