/*
 * Carries one document review over SOAP on top of the ObjectSoapDO fields: which document and
 * version it covers, its title, description, due and end dates, a status string and two lists of
 * reviewer usernames. DocumentReviewSoapDOMarshaler fills it from a server review, and its
 * SOAP-to-server direction always throws.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import java.util.Date;

import org.apache.axis.client.Call;

public class DocumentReviewSoapDO extends ObjectSoapDO {
    private String documentId;
    /**
     * Taken from the review's document version; as an int it reads 0 until set and cannot be null.
     */
    private int versionNumber;
    private String title;
    private String description;
    /**
     * Both date setters store the given Date without copying it.
     */
    private Date dueDate;
    private Date endDate;
    private String status;
    /**
     * Required and optional reviewers are kept in separate arrays of usernames; each setter stores
     * the array passed in, so changing that array later changes this object.
     */
    private String[] requiredReviewersUsernames;
    private String[] optionalReviewersUsernames;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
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

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String[] getRequiredReviewersUsernames() {
        return requiredReviewersUsernames;
    }

    public void setRequiredReviewersUsernames(String[] requiredReviewersUsernames) {
        this.requiredReviewersUsernames = requiredReviewersUsernames;
    }

    public String[] getOptionalReviewersUsernames() {
        return optionalReviewersUsernames;
    }

    public void setOptionalReviewersUsernames(String[] optionalReviewersUsernames) {
        this.optionalReviewersUsernames = optionalReviewersUsernames;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentReviewSoapDO.class);
    }
}
