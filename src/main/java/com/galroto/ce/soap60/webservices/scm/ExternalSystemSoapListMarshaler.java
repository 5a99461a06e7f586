/*
 * Turns a server-side list of external-system rows into a SOAP list, one way only. rmiToSoap
 * creates the empty SOAP list and passes both objects to protectedRmiToSoap. That method converts
 * each row through the row marshaler's shared instance, keeping iteration order, stores the
 * results as an array and then lets the parent class do its own part on the same pair. Both
 * SOAP-to-server methods throw.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemList;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExternalSystemSoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ExternalSystemSoapListMarshaler();

    private ExternalSystemSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Only the server-to-SOAP direction exists; any call this way fails with a
     * SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ExternalSystemSoapList soapList = new ExternalSystemSoapList();
        ScmExternalSystemList rmiList = (ScmExternalSystemList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ExternalSystemSoapList soapList = (ExternalSystemSoapList) soapObject;
        ScmExternalSystemList rmiList = (ScmExternalSystemList) rmiObject;
        // An empty server list gives a zero-length row array, not null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ScmExternalSystemRow rmiRow = (ScmExternalSystemRow) rmiRows.next();
            ExternalSystemSoapRow soapRow = (ExternalSystemSoapRow) ExternalSystemSoapRowMarshaler.getInstance()
                    .rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // Sizing the array to the list's count lets toArray fill it in place; for three rows the
        // result is a three-element array in the order the iterator gave them.
        soapList.setDataRows((ExternalSystemSoapRow[]) soapRows
                .toArray(new ExternalSystemSoapRow[soapRows.size()]));
        // The parent step runs only after the rows are set on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
