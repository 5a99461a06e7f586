// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * What every kept object has: its id, version, creator and dates.
 */
public class ObjectDO implements Serializable, Cloneable {
    private ObjectKey mId;
    private int mVersion;
    private String mCreatedBy;
    private Date mCreatedDate;
    private String mLastModifiedBy;
    private Date mLastModifiedDate;

    public ObjectKey getId() {
        return mId;
    }

    public void setId(ObjectKey id) {
        mId = id;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        mCreatedDate = createdDate;
    }

    public String getLastModifiedBy() {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        mLastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        mLastModifiedDate = lastModifiedDate;
    }

    /**
     * Marks the object as created now by the user, at version 1.
     */
    public void created(ObjectKey id, String userName) {
        mId = id;
        mVersion = 1;
        mCreatedBy = userName;
        mLastModifiedBy = userName;
        mCreatedDate = new Date();
        mLastModifiedDate = mCreatedDate;
    }

    /**
     * Marks the object as changed now by the user, one version up.
     */
    public void modified(String userName) {
        mVersion++;
        mLastModifiedBy = userName;
        mLastModifiedDate = new Date();
    }

    /**
     * A copy, so that what a caller changes is not what is kept.
     */
    public ObjectDO copy() {
        try {
            return (ObjectDO) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }


    public ObjectKey key() {
        return mId;
    }


    /**
     * Refuses a change made to another version of the object than this one.
     */
    public void checkVersionMismatch(ObjectDO changed) throws VersionMismatchException {
        if (changed.getVersion() != mVersion) {
            throw new VersionMismatchException(mId + " is at version " + mVersion + ", not " + changed.getVersion());
        }
    }
}
