/*
 * Turns a server-side file list into a ScmFile2SoapList, one way only. rmiToSoap creates the empty
 * SOAP list and passes both objects to protectedRmiToSoap. That method converts each ScmFileRow
 * through the shared ScmFile2SoapRowMarshaler, keeping order, stores the results as an array and
 * then calls the parent step. Both SOAP-to-server methods throw.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmFileList;
import com.vasoftware.sf.server.services.scm.ScmFileRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScmFile2SoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ScmFile2SoapListMarshaler();

    private ScmFile2SoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Only the server-to-SOAP direction exists; both methods in this direction throw a
     * SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ScmFile2SoapList soapList = new ScmFile2SoapList();
        ScmFileList rmiList = (ScmFileList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ScmFile2SoapList soapList = (ScmFile2SoapList) soapObject;
        ScmFileList rmiList = (ScmFileList) rmiObject;
        // An empty file list gives a zero-length row array, not null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ScmFileRow rmiRow = (ScmFileRow) rmiRows.next();
            // Every row goes through the 2 row marshaler, so the list holds ScmFile2SoapRow
            // objects only.
            ScmFile2SoapRow soapRow = (ScmFile2SoapRow) ScmFile2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((ScmFile2SoapRow[]) soapRows.toArray(new ScmFile2SoapRow[soapRows.size()]));
        // The parent step runs only after the row array is in place.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
