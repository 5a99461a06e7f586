/*
 * A single shared instance, returned by getInstance, maps a DocumentReviewDO field by field into a
 * new DocumentReviewSoapDO and then lets ObjectSoapDOMarshaler fill the inherited part.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;

/**
 * Copies a review to SOAP; the reverse direction always throws.
 *
 * @see com.vasoftware.sf.server.services.docman.DocumentReviewDO
 */
public class DocumentReviewSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new DocumentReviewSoapDOMarshaler();

    private DocumentReviewSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Document review marshaling (SOAP->RMI) not supported!");
    }

    /**
     * The cast comes first, so a wrong input type throws ClassCastException before anything is
     * built.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentReviewDO rmiDO = (DocumentReviewDO) rmiObject;
        DocumentReviewSoapDO soapDO = new DocumentReviewSoapDO();
        // The document id has no null check; a review without one throws NullPointerException
        // here.
        soapDO.setDocumentId(rmiDO.getDocumentId().getGuid());
        // The server's document version becomes the SOAP versionNumber.
        soapDO.setVersionNumber(rmiDO.getDocumentVersion());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDueDate(rmiDO.getDueDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setRequiredReviewersUsernames(rmiDO.getRequiredReviewers());
        soapDO.setOptionalReviewersUsernames(rmiDO.getOptionalReviewers());
        // Runs last, after the review-specific fields, to fill the fields inherited from
        // ObjectSoapDO.
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
