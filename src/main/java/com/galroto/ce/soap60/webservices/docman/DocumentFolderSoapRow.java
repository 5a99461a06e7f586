/*
 * Flat row form of a document folder for SOAP listings: the id and parent folder id as GUID
 * strings, the folder's path as one string, and its title and description.
 * DocumentFolderSoapListMarshaler sets each field; the class stores values as given.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class DocumentFolderSoapRow {
    private String id;
    private String parentFolderId;
    /**
     * Holds the result of the server path's getPathString, not a structured path.
     */
    private String path;
    private String title;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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
        SfQName.registerBeans(call, DocumentFolderSoapRow.class);
    }
}
