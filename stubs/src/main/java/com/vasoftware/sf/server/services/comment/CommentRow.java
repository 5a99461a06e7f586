// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.comment;

import java.util.Date;

/**
 * A comment on an object: its text, writer and date.
 */
public class CommentRow {
    private final String mDescription;
    private final String mCreatedBy;
    private final Date mCreatedDate;

    public CommentRow(String description, String createdBy, Date createdDate) {
        mDescription = description;
        mCreatedBy = createdBy;
        mCreatedDate = createdDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }
}
