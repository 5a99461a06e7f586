// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.testsupport.service;

import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's TestSupportService: it keeps its objects in memory.
 */
public class TestSupportService {
    /**
     * Whether the test-support mode that distorts SCM request keys is on, as the settings say.
     */
    public boolean isDistortScmRequestKeysMode(UserSessionKey[] sessionKeys) {
        return SfConfiguration.getConfiguration().getBoolean("test.distort.scm.request.keys");
    }
}
