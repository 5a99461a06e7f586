/*
 * Carries a page component over SOAP as a bean: the id of the page it sits in, its title and type,
 * and its visibility as an int id, on top of the fields inherited from ObjectSoapDO.
 * registerTypeMappings passes the class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class PageComponentSoapDO extends ObjectSoapDO {
    private String folderId;
    private String title;
    private String componentType;
    /**
     * Plain int, so it reads 0 until set; PageComponentSoapDOMarshaler maps it through
     * ComponentVisibility ids.
     */
    private int visibility;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PageComponentSoapDO.class);
    }
}
