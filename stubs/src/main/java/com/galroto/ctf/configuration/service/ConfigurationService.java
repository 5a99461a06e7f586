// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.configuration.service;

import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's ConfigurationService: the site's configuration comes from the settings file.
 */
public class ConfigurationService {
    public ConfigurationDO getConfiguration(UserSessionKey[] sessionKeys) {
        return new ConfigurationDO();
    }
}
