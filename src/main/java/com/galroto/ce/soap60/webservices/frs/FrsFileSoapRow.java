/*
 * Flat bean for one entry of a release's file list: id, title, file name, MIME type, size and
 * status, without the description that FrsFileSoapDO also has. FrsFileSoapListMarshaler fills it
 * and sets the id from the file's GUID.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class FrsFileSoapRow {
    private String id;
    private String title;
    private String filename;
    private String mimeType;
    /**
     * A long, like the DO's size field, so both carry the same range; it defaults to 0.
     */
    private long size;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, FrsFileSoapRow.class);
    }
}
