/*
 * Bean that adds a status string and a published flag to what FolderSoapDO holds;
 * PackageSoapDOMarshaler converts it in both directions.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import org.apache.axis.client.Call;

public class PackageSoapDO extends FolderSoapDO {
    private String status;
    private boolean isPublished;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named getIsPublished rather than isPublished, so JavaBeans introspection exposes the
     * property as isPublished, matching the setter.
     */
    public boolean getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PackageSoapDO.class);
    }
}
