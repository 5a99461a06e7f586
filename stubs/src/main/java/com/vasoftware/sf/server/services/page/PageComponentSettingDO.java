// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.page;

import java.io.Serializable;

/**
 * One setting of a page component: a key and its value.
 */
public class PageComponentSettingDO implements Serializable {
    private String mSettingKey;
    private String mSettingValue;

    public PageComponentSettingDO(String settingKey, String settingValue) {
        mSettingKey = settingKey;
        mSettingValue = settingValue;
    }

    public String getSettingKey() {
        return mSettingKey;
    }

    public String getSettingValue() {
        return mSettingValue;
    }

    public void setSettingValue(String settingValue) {
        mSettingValue = settingValue;
    }
}
