// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;

import java.util.Arrays;
import java.util.Date;

/**
 * A review of one version of a document, by its required and optional reviewers.
 */
public class DocumentReviewDO extends ObjectDO {
    private DocumentKey mDocumentId;
    private int mDocumentVersion;
    private String mTitle;
    private String mDescription;
    private Date mDueDate;
    private Date mEndDate;
    private String mStatus;
    private String[] mRequiredReviewers;
    private String[] mOptionalReviewers;

    public DocumentReviewKey key() {
        return (DocumentReviewKey) getId();
    }

    public DocumentKey getDocumentId() {
        return mDocumentId;
    }

    public void setDocumentId(DocumentKey documentId) {
        mDocumentId = documentId;
    }

    public int getDocumentVersion() {
        return mDocumentVersion;
    }

    public void setDocumentVersion(int documentVersion) {
        mDocumentVersion = documentVersion;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Date dueDate) {
        mDueDate = dueDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String[] getRequiredReviewers() {
        return mRequiredReviewers;
    }

    public void setRequiredReviewers(String[] requiredReviewers) {
        mRequiredReviewers = requiredReviewers;
    }

    public String[] getOptionalReviewers() {
        return mOptionalReviewers;
    }

    public void setOptionalReviewers(String[] optionalReviewers) {
        mOptionalReviewers = optionalReviewers;
    }

    /**
     * Whether the user is a required or optional reviewer.
     */
    public boolean isReviewer(String userName) {
        return Arrays.asList(mRequiredReviewers).contains(userName) || Arrays.asList(mOptionalReviewers).contains(userName);
    }

    /**
     * The reviewed document, which holds the reviewed version.
     */
    public DocumentKey getDocumentVersionKey() {
        return mDocumentId;
    }
}
