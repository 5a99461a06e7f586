/*
 * Holds one category as SOAP carries it: the parent id, title and description are plain strings,
 * the id comes from ObjectSoapDO, and CategorySoapDOMarshaler turns it into a CategoryDO and back.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class CategorySoapDO extends ObjectSoapDO {
    /**
     * Null when the category has no parent key; the marshaler keeps that null in both directions.
     */
    private String parentId;
    private String title;
    private String description;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, CategorySoapDO.class);
    }
}
