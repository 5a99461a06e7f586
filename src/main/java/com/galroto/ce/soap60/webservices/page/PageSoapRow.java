/*
 * Holds one entry of a page list as four string properties: the page id, the id of its parent
 * folder, its title and its path. PageSoapListMarshaler fills it from a PageRow, and
 * registerTypeMappings passes the class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PageSoapRow {
    private String id;
    private String parentFolderId;
    private String title;
    /**
     * Set from the path object's path string.
     */
    private String path;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PageSoapRow.class);
    }
}
