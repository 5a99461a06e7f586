// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.planning;

import com.vasoftware.sf.server.services.DataList;

public class PlanningFolderList<R> extends DataList<R> {
    public int getRowCount() {
        return size();
    }
}
