/*
 * Tracker bean of the first form: FolderSoapDO's fields plus an icon. Tracker2SoapDO builds on it.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class TrackerSoapDO extends FolderSoapDO {
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerSoapDO.class);
    }
}
