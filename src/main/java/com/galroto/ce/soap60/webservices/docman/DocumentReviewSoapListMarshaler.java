/*
 * Builds DocumentReviewSoapList responses from three kinds of RMI review lists:
 * DocumentReviewList, OutstandingReviewList and CreatedReviewList. It does not copy row contents;
 * it re-reads each review through DocumentService. Each static marshalDocumentReviewList overload
 * walks its list and takes only the review id and document id from each row. It then calls
 * getDocumentReviewRow, which fetches the review data and its required and optional reviewer
 * usernames under the caller's session. The inherited one-argument marshaler methods all throw, so
 * callers must use the static overloads. An SfSystemException or NoSuchObjectException on any row
 * is wrapped in a SystemFault and aborts the whole list.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.document.service.DocumentService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.docman.CreatedReviewList;
import com.vasoftware.sf.server.services.docman.CreatedReviewRow;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewList;
import com.vasoftware.sf.server.services.docman.DocumentReviewRow;
import com.vasoftware.sf.server.services.docman.OutstandingReviewList;
import com.vasoftware.sf.server.services.docman.OutstandingReviewRow;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * DataList RMI -> SOAP marshaler
 */
public class DocumentReviewSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Kept for the getInstance contract, but the instance methods only throw; all real conversion
     * is done by the static methods.
     */
    private static SoapMarshaler smInstance = new DocumentReviewSoapListMarshaler();

    private DocumentReviewSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The generic entry point cannot work here, because building a row needs a DocumentService and
     * a session key, which this one-argument signature cannot carry.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Use marshalDocumentReviewList instead!");
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Use marshalDocumentReviewList instead!");
    }

    /**
     * Each row costs three service calls (review data, required reviewers, optional reviewers), so
     * a list of 10 reviews leads to 30 calls.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(
            DocumentService docman,
            UserSessionKey sessionKey,
            DocumentReviewList documentReviewList)
            throws SystemFault {
        try {
            DocumentReviewSoapList reviewSoapList = new DocumentReviewSoapList();
            ArrayList reviewSoapRows = new ArrayList();

            DocumentReviewSoapRow reviewSoapRow;
            DocumentReviewRow documentReviewRow;
            // The output array keeps the list's order, and an empty list gives a zero-length array
            // instead of a fault.
            Iterator iterator = documentReviewList.iterator();
            while (iterator.hasNext()) {
                documentReviewRow = (DocumentReviewRow) iterator.next();
                reviewSoapRow = getDocumentReviewRow(docman, sessionKey,
                        documentReviewRow.getId(),
                        documentReviewRow.getDocumentId());
                reviewSoapRows.add(reviewSoapRow);
            }
            reviewSoapList.setDataRows((DocumentReviewSoapRow[]) reviewSoapRows
                    .toArray(new DocumentReviewSoapRow[0]));

            return reviewSoapList;
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Follows the same steps as the DocumentReviewList overload, and only the row type cast from
     * the iterator differs; a change to the output has to be made in all three overloads.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(
            DocumentService docman,
            UserSessionKey sessionKey,
            OutstandingReviewList outstandingReviewList)
            throws SystemFault {
        try {
            DocumentReviewSoapList reviewSoapList = new DocumentReviewSoapList();
            ArrayList reviewSoapRows = new ArrayList();

            DocumentReviewSoapRow reviewSoapRow;
            Iterator iterator = outstandingReviewList.iterator();
            while (iterator.hasNext()) {
                OutstandingReviewRow outstandingRow = (OutstandingReviewRow) iterator.next();
                reviewSoapRow = getDocumentReviewRow(docman, sessionKey,
                        outstandingRow.getId(), outstandingRow.getDocumentId());
                reviewSoapRows.add(reviewSoapRow);
            }
            reviewSoapList.setDataRows((DocumentReviewSoapRow[]) reviewSoapRows
                    .toArray(new DocumentReviewSoapRow[0]));

            return reviewSoapList;
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Same steps again for rows of a CreatedReviewList; the ids read from CreatedReviewRow go
     * through the same lookup, so all three lists produce identical row shapes.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(
            DocumentService docman,
            UserSessionKey sessionKey,
            CreatedReviewList createdReviewList)
            throws SystemFault {
        try {
            DocumentReviewSoapList reviewSoapList = new DocumentReviewSoapList();
            ArrayList reviewSoapRows = new ArrayList();

            DocumentReviewSoapRow reviewSoapRow;
            Iterator iterator = createdReviewList.iterator();
            while (iterator.hasNext()) {
                CreatedReviewRow createdRow = (CreatedReviewRow) iterator.next();
                reviewSoapRow = getDocumentReviewRow(docman, sessionKey,
                        createdRow.getId(), createdRow.getDocumentId());
                reviewSoapRows.add(reviewSoapRow);
            }
            reviewSoapList.setDataRows((DocumentReviewSoapRow[]) reviewSoapRows
                    .toArray(new DocumentReviewSoapRow[0]));

            return reviewSoapList;
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * NoSuchObjectException from any of the three service calls is not handled here; the calling
     * overload turns it into a SystemFault.
     */
    private static DocumentReviewSoapRow getDocumentReviewRow(DocumentService docman, UserSessionKey sessionKey,
            DocumentReviewKey reviewId, DocumentKey documentId)
            throws NoSuchObjectException {
        // The single session key is wrapped in a one-element array because the service methods
        // take an array of keys.
        DocumentReviewDO rDO = docman.getDocumentReviewData(reviewId,
                new UserSessionKey[]{sessionKey});

        DocumentReviewSoapRow soapRow = new DocumentReviewSoapRow();
        // The review id comes from the fetched DO, while the document id comes from the key passed
        // in from the list row; both go out as GUID strings.
        soapRow.setId(rDO.getId().getGuid());
        soapRow.setTitle(rDO.getTitle());
        soapRow.setDescription(rDO.getDescription());
        soapRow.setDocumentId(documentId.getGuid());
        soapRow.setDueDate(rDO.getDueDate());
        soapRow.setEndDate(rDO.getEndDate());
        soapRow.setStatus(rDO.getStatus());
        soapRow.setVersionNumber(rDO.getDocumentVersion());
        soapRow.setDateCreated(rDO.getCreatedDate());
        soapRow.setCreatedBy(rDO.getCreatedBy());

        // The required usernames are built from the list returned for this review's key.
        UserList requiredList = docman.getOutstandingRequiredReviewers(
                rDO.key(), new UserSessionKey[]{sessionKey});
        // Usernames are placed by index in the order get(i) returns them.
        String[] req = new String[requiredList.getRowCount()];
        for(int i = 0; i < requiredList.size(); i++){
            UserRow userRow = (UserRow)requiredList.get(i);
            req[i] = userRow.getUsername();
        }
        soapRow.setRequiredReviewersUsernames(req);

        // An empty optional-reviewer list leaves a zero-length array rather than null.
        UserList optionalList = docman.getOutstandingOptionalReviewers(
                rDO.key(), new UserSessionKey[]{sessionKey});
        String[] opt = new String[optionalList.getRowCount()];
        for(int i = 0; i < optionalList.size(); i++){
            UserRow userRow = (UserRow)optionalList.get(i);
            opt[i] = userRow.getUsername();
        }
        soapRow.setOptionalReviewersUsernames(opt);
        return soapRow;
    }
}
