/*
 * Carries one discussion post over SOAP: the folder and parent ids as GUID strings, plus a title
 * and message, on top of the fields ObjectSoapDO holds. registerTypeMappings hands the class to
 * SfQName.registerBeans for an Axis Call.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class PostSoapDO extends ObjectSoapDO {
    private String folderId;
    /**
     * Null when the source post has no parent id, because PostSoapDOMarshaler checks for that
     * before it reads the GUID.
     */
    private String parentId;
    private String title;
    private String message;

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PostSoapDO.class);
    }
}
