// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.relationship;

import com.vasoftware.sf.server.types.ObjectKey;

import java.util.Date;

/**
 * An association of one object (the origin) with another (the target).
 */
public class GenericRelationshipRow {
    private final ObjectKey mOriginKey;
    private final ObjectKey mTargetKey;
    private final String mDescription;
    private final String mCreatedBy;
    private final Date mCreatedDate = new Date();
    private String mOriginTitle;
    private String mTargetTitle;

    public GenericRelationshipRow(ObjectKey originKey, ObjectKey targetKey, String description, String createdBy) {
        mOriginKey = originKey;
        mTargetKey = targetKey;
        mDescription = description;
        mCreatedBy = createdBy;
    }

    public ObjectKey getOriginKey() {
        return mOriginKey;
    }

    public ObjectKey getTargetKey() {
        return mTargetKey;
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

    public String getOriginTitle() {
        return mOriginTitle;
    }

    public void setOriginTitle(String originTitle) {
        mOriginTitle = originTitle;
    }

    public String getTargetTitle() {
        return mTargetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        mTargetTitle = targetTitle;
    }
}
