// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.page;

import com.vasoftware.sf.server.common.pce.ComponentVisibility;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ObjectDO;

import java.util.ArrayList;
import java.util.List;

/**
 * A component of a page, an item in the page's folder: its type ("html", "news", ...), visibility
 * and settings. An HTML or lifecycle-metric component keeps its content in a stored file, whose id
 * is its "htmlFile" setting.
 */
public class PageComponentDO extends ItemDO {
    private String mComponentType;
    private ComponentVisibility mVisibility;
    private List<PageComponentSettingDO> mSettings;

    public String getComponentType() {
        return mComponentType;
    }

    public void setComponentType(String componentType) {
        mComponentType = componentType;
    }

    public ComponentVisibility getVisibility() {
        return mVisibility;
    }

    public void setVisibility(ComponentVisibility visibility) {
        mVisibility = visibility;
    }

    /**
     * The settings in their order; null when a change leaves them as they are.
     */
    public List<PageComponentSettingDO> getSettings() {
        return mSettings;
    }

    public void setSettings(List<PageComponentSettingDO> settings) {
        mSettings = settings;
    }

    public ObjectDO copy() {
        PageComponentDO copy = (PageComponentDO) super.copy();
        if (mSettings != null) {
            copy.mSettings = new ArrayList<PageComponentSettingDO>();
            for (PageComponentSettingDO setting : mSettings) {
                copy.mSettings.add(new PageComponentSettingDO(setting.getSettingKey(), setting.getSettingValue()));
            }
        }
        return copy;
    }
}
