// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.integration;

import com.vasoftware.sf.common.configuration.SfConfiguration;

import java.util.Map;

/**
 * An SCM server that the site integrates. Its checkout command is its adapter's (from the
 * settings), with {user}, {path} and {<parameter>} replaced by the user, the repository directory
 * and the system's parameter values.
 */
public class ScmSystemDO extends ExternalSystemDO {
    public String getCheckoutString(String userName, String repositoryPath) {
        String command = SfConfiguration.getConfiguration().getProperty("adapter." + getAdapterName() + ".checkout");
        command = command.replace("{user}", String.valueOf(userName)).replace("{path}", repositoryPath);
        for (Map.Entry<String, String> param : getAdapterParams().entrySet()) {
            command = command.replace("{" + param.getKey() + "}", param.getValue());
        }
        return command;
    }
}
