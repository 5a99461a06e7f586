// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

/**
 * A detailed list of one tracker's artifacts, or a page of one: the size of the whole list is kept.
 */
public class ArtifactDetailArrangedList extends ArtifactDetailList {
    private int mFullListSize;

    public int getFullListSize() {
        return mFullListSize;
    }

    public void setFullListSize(int fullListSize) {
        mFullListSize = fullListSize;
    }
}
