/*
 * Converts one server-side file row into a ScmFile2SoapRow, copying the id as its guid plus
 * filename, version, status and reference filename, then running the parent step on the same pair.
 * rmiToSoap creates the empty row and delegates to protectedRmiToSoap. Both SOAP-to-server methods
 * throw.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmFileRow;

public class ScmFile2SoapRowMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ScmFile2SoapRowMarshaler();

    private ScmFile2SoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * This is a one-way marshaler; a SOAP row cannot be turned back into a server row.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ScmFile2SoapRow soapRow = new ScmFile2SoapRow();
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ScmFile2SoapRow soapRow = (ScmFile2SoapRow) soapObject;
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;
        // The row must carry an id, or getGuid is called on null and a NullPointerException is
        // thrown.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setFilename(rmiRow.getFilename());
        soapRow.setVersion(rmiRow.getVersion());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setRefFilename(rmiRow.getRefFilename());
        // Parent copying runs last, after the file fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
