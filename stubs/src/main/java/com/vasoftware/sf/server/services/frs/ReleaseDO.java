// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A release: a folder of a package, which holds the release's files.
 */
public class ReleaseDO extends FolderDO {
    private String mStatus;
    private String mMaturity;

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getMaturity() {
        return mMaturity;
    }

    public void setMaturity(String maturity) {
        mMaturity = maturity;
    }
}
