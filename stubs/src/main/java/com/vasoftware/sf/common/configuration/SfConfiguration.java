// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The site's settings, read from stand-in.properties on the class path.
 */
public class SfConfiguration {
    private static final SfConfiguration smConfiguration = new SfConfiguration();
    private final Properties mProperties = new Properties();

    private SfConfiguration() {
        try {
            InputStream in = SfConfiguration.class.getResourceAsStream("/stand-in.properties");
            try {
                mProperties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in.properties can't be read", e);
        }
    }

    public static SfConfiguration getConfiguration() {
        return smConfiguration;
    }

    public String getProperty(String name) {
        return mProperties.getProperty(name);
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(getProperty(name));
    }

    public int getInt(String name) {
        return Integer.parseInt(getProperty(name).trim());
    }

    public boolean getOnlySiteAdminCanEditSingleSignOn() {
        return getBoolean("only.site.admin.can.edit.single.sign.on");
    }


    /**
     * The secret that loginAnonymous takes; empty disables anonymous login.
     */
    public String getSoapSharedSecret() {
        return getProperty("shared.secret");
    }
}
