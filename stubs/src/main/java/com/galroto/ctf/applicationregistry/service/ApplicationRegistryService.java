// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.applicationregistry.service;

import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.application.NoSuchApplicationException;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's ApplicationRegistryService: each application's root folder in a project is named
 * after the application (see CoreService).
 */
public class ApplicationRegistryService {
    public String getApplicationRootFolderName(String applicationName, UserSessionKey[] sessionKeys)
            throws NoSuchApplicationException {
        if (StringUtil.isEmpty(applicationName)) {
            throw new NoSuchApplicationException("No application named " + applicationName);
        }
        return applicationName;
    }
}
