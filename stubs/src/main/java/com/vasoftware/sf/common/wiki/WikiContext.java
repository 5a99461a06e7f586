// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.types.ProjectPath;

/**
 * What a translation knows of the page it renders.
 */
public interface WikiContext {
    ProjectPath getProjectPath();

    String getPageName();

    SfLinkVerifier getLinkVerifier();

    void setLinkVerifier(SfLinkVerifier linkVerifier);
}
