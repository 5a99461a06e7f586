/*
 * Describes a page over SOAP as a folder bean plus two flags, visible and freeform;
 * registerTypeMappings passes the class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class PageSoapDO extends FolderSoapDO {
    private boolean visible;
    private boolean freeform;

    /**
     * The boolean properties are read through getVisible and getFreeform rather than isVisible and
     * isFreeform.
     */
    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getFreeform() {
        return freeform;
    }

    public void setFreeform(boolean freeform) {
        this.freeform = freeform;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PageSoapDO.class);
    }
}
