// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * An SCM server in a list. It asks for approval of new repositories when its parameter
 * "RequireApproval" is true.
 */
public class ScmExternalSystemRow {
    private final ScmSystemDO mSystem;

    public ScmExternalSystemRow(ScmSystemDO system) {
        mSystem = system;
    }

    public ObjectKey getId() {
        return mSystem.getId();
    }

    public String getTitle() {
        return mSystem.getTitle();
    }

    public String getDescription() {
        return mSystem.getDescription();
    }

    public String getAdapterName() {
        return mSystem.getAdapterName();
    }

    public String getAdapterCategory() {
        return mSystem.getAdapterCategory();
    }

    public boolean getRequiresApproval() {
        return "true".equalsIgnoreCase(mSystem.getAdapterParams().get("RequireApproval"));
    }

    public String getCheckoutString(String userName, String repositoryPath) {
        return mSystem.getCheckoutString(userName, repositoryPath);
    }
}
