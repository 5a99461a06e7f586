// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.taskmgr;

/**
 * A task in a list.
 */
public class TaskRow {
    private final TaskDO mTask;

    public TaskRow(TaskDO data) {
        mTask = data;
    }

    public TaskDO getTask() {
        return mTask;
    }
}
