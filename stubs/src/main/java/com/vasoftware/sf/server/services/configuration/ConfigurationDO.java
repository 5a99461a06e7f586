// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.configuration;

import com.vasoftware.sf.common.configuration.SfConfiguration;

import java.io.Serializable;

/**
 * The site's configuration, as the settings file gives it.
 */
public class ConfigurationDO implements Serializable {
    private final SfConfiguration mSettings = SfConfiguration.getConfiguration();

    public int getSoapSessionTimeout() {
        return mSettings.getInt("soap.session.timeout");
    }

    public boolean getNeedPermissionToViewFullUserDetails() {
        return mSettings.getBoolean("need.permission.to.view.full.user.details");
    }

    public boolean getIsUsingExternalUserAuthentication() {
        return mSettings.getBoolean("using.external.user.authentication");
    }

    public boolean getIsAllowNoPasswordOnUserCreation() {
        return mSettings.getBoolean("allow.no.password.on.user.creation");
    }

    public boolean getIsHostedMode() {
        return mSettings.getBoolean("hosted.mode");
    }

    public String getApplicationHost() {
        return mSettings.getProperty("application.host");
    }

    public String getMTAHost() {
        return mSettings.getProperty("mta.host");
    }

    public int getSoapArtifactListLimit() {
        return mSettings.getInt("soap.artifact.list.limit");
    }

    public boolean getRequirePasswordSecurity() {
        return mSettings.getBoolean("require.password.security");
    }

    public int getMinimumPasswordLength() {
        return mSettings.getInt("minimum.password.length");
    }

    public int getPasswordHistoryAge() {
        return mSettings.getInt("password.history.age");
    }

    public boolean getPasswordRequiresMixedCase() {
        return mSettings.getBoolean("password.requires.mixed.case");
    }

    public boolean getPasswordRequiresNumber() {
        return mSettings.getBoolean("password.requires.number");
    }

    public boolean getPasswordRequiresNonAlphaNum() {
        return mSettings.getBoolean("password.requires.non.alpha.num");
    }

    public boolean getAllowPasswordDictionaryWord() {
        return mSettings.getBoolean("allow.password.dictionary.word");
    }

    public boolean getIsIntegrationServersCreationDisabled() {
        return mSettings.getBoolean("integration.servers.creation.disabled");
    }

    /**
     * The largest file that a document may hold, in MB.
     */
    public double getDocumentMaxFileUploadSize() {
        return Double.parseDouble(mSettings.getProperty("document.max.file.upload.size").trim());
    }

    public String getVersion() {
        return mSettings.getProperty("application.version");
    }

    public boolean getIsSoapRedirectPostOnlyMode() {
        return mSettings.getBoolean("soap.redirect.post.only.mode");
    }

    public boolean getProjectAccessEditable() {
        return mSettings.getBoolean("project.access.editable");
    }
}
