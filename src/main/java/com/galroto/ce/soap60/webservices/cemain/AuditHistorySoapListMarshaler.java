/*
 * Merges change rows and comment rows, both built by the row helper, into one list, sorts it by
 * date and can flip the order. The one-argument rmiToSoap passes an empty CommentList and oldest
 * first, so only the three-argument form can add comments.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.auditing.AuditHistoryList;
import com.vasoftware.sf.server.services.auditing.AuditHistoryRow;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.comment.CommentRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Converts the history of an object to an AuditHistorySoapList: one row a change and, when its
 * comments are given, one row a comment (property "Comment", the text as new value), ordered by
 * date. The reverse direction always throws.
 */
public class AuditHistorySoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * The property name given to each comment row; apart from this, a comment row looks like a
     * change with no old value.
     */
    private static final String COMMENT_PROPERTY = "Comment";

    private static SoapMarshaler smInstance = new AuditHistorySoapListMarshaler();

    private AuditHistorySoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Passing an empty comment list and false gives the changes alone, oldest first.
        return rmiToSoap((AuditHistoryList) rmiObject, new CommentList(), false);
    }

    /**
     * The changes and comments, oldest first unless newest first is asked.
     */
    public AuditHistorySoapList rmiToSoap(AuditHistoryList history, CommentList comments, boolean newestFirst)
            throws SoapMarshalingException {
        List<AuditHistorySoapRow> soapRows = new ArrayList<AuditHistorySoapRow>();
        for (AuditHistoryRow rmiRow : history) {
            soapRows.add(row(rmiRow.getPropertyName(), rmiRow.getOldValue(), rmiRow.getNewValue(),
                             rmiRow.getModifiedBy(), rmiRow.getDateModified()));
        }
        for (CommentRow comment : comments) {
            // Comments have no old value, so null goes there; the comment text becomes the new
            // value, and the comment's creator and creation date fill the change fields.
            soapRows.add(row(COMMENT_PROPERTY, null, comment.getDescription(), comment.getCreatedBy(),
                             comment.getCreatedDate()));
        }
        // Collections.sort is stable, so rows with the same date keep their insertion order: for a
        // change and a comment both at 10:00, the change stays first. Every row needs a date,
        // since compareTo is called on it without a null check.
        Collections.sort(soapRows, new Comparator<AuditHistorySoapRow>() {
            public int compare(AuditHistorySoapRow a, AuditHistorySoapRow b) {
                return a.getDateModified().compareTo(b.getDateModified());
            }
        });
        if (newestFirst) {
            // Reversing after the sort also reverses ties, so in the example above the comment
            // then comes before the change.
            Collections.reverse(soapRows);
        }
        AuditHistorySoapList soapList = new AuditHistorySoapList();
        soapList.setDataRows(soapRows.toArray(new AuditHistorySoapRow[soapRows.size()]));
        return soapList;
    }

    private static AuditHistorySoapRow row(String propertyName, String oldValue, String newValue, String modifiedBy,
                                           Date dateModified) {
        AuditHistorySoapRow soapRow = new AuditHistorySoapRow();
        soapRow.setPropertyName(propertyName);
        soapRow.setOldValue(oldValue);
        soapRow.setNewValue(newValue);
        soapRow.setModifiedBy(modifiedBy);
        soapRow.setDateModified(dateModified);
        return soapRow;
    }
}
