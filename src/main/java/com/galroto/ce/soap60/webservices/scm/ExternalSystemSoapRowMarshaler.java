/*
 * Converts one server-side external-system row into its SOAP row, copying id, description, adapter
 * name and category, title and approval flag; the reverse direction always throws.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemRow;

public class ExternalSystemSoapRowMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ExternalSystemSoapRowMarshaler();

    private ExternalSystemSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Builds the row directly instead of going through protectedRmiToSoap, so the parent class's
     * protectedRmiToSoap never runs for rows converted here.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ExternalSystemSoapRow soapRow = new ExternalSystemSoapRow();
        ScmExternalSystemRow row = (ScmExternalSystemRow) rmiObject;
        // The id becomes text through toString, whereas the other marshalers here call getGuid; a
        // row without an id throws NullPointerException.
        soapRow.setId(row.getId().toString());
        soapRow.setDescription(row.getDescription());
        soapRow.setAdapterName(row.getAdapterName());
        soapRow.setAdapterCategory(row.getAdapterCategory());
        soapRow.setTitle(row.getTitle());
        soapRow.setRequiresApproval(row.getRequiresApproval());
        return soapRow;
    }
}
