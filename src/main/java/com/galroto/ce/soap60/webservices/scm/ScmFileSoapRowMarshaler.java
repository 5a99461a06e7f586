/*
 * Converts one server-side file row into a ScmFileSoapRow, copying the id as its guid plus
 * filename, version, status and reference filename, then running the parent step. The field
 * copying matches ScmFile2SoapRowMarshaler; only the SOAP row type differs. rmiToSoap creates the
 * empty row and delegates to protectedRmiToSoap. Both SOAP-to-server methods throw.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmFileRow;

public class ScmFileSoapRowMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ScmFileSoapRowMarshaler();

    private ScmFileSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * One-way only; both SOAP-to-server methods throw a SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ScmFileSoapRow soapRow = new ScmFileSoapRow();
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ScmFileSoapRow soapRow = (ScmFileSoapRow) soapObject;
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;
        // The row must carry an id, or getGuid is called on null and a NullPointerException is
        // thrown.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setFilename(rmiRow.getFilename());
        soapRow.setVersion(rmiRow.getVersion());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setRefFilename(rmiRow.getRefFilename());
        // Parent copying runs last, on the same row pair.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
