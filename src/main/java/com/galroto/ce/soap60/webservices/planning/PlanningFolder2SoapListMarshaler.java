/*
 * Converts a server PlanningFolderList into a PlanningFolder2SoapList, and only in that direction:
 * the SOAP-to-RMI methods throw SoapMarshalingException. rmiToSoap creates an empty SOAP list and
 * hands it to protectedRmiToSoap. That method turns each PlanningFolderRow into a
 * PlanningFolder2SoapRow with PlanningFolder2SoapRowMarshaler and stores the rows as an array. It
 * then calls the superclass step last.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.planning.PlanningFolderList;
import com.vasoftware.sf.server.services.planning.PlanningFolderRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for converting rmi PlanningFolderList objects to soap PlanningFolder2SoapList
 *
 */
public class PlanningFolder2SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * A single instance is shared by every caller; the class has no other fields, so calls do not
     * affect each other.
     */
    private static SoapMarshaler smInstance = new PlanningFolder2SoapListMarshaler();

    private PlanningFolder2SoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Any attempt to build an RMI list from a SOAP list fails here.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolder2SoapList soapList = new PlanningFolder2SoapList();
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList) rmiObject;
        // Delegates so that direct calls to the protected step and calls to rmiToSoap fill the
        // list the same way.
        this.protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PlanningFolder2SoapList soapList = (PlanningFolder2SoapList) soapObject;
        PlanningFolderList rmiList = (PlanningFolderList) rmiObject;
        // Rows are converted in iteration order, so the SOAP array keeps the server order.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            PlanningFolderRow rmiRow = (PlanningFolderRow) rmiRows.next();
            // Each row goes through the row marshaler's own getInstance.
            PlanningFolder2SoapRow soapRow = (PlanningFolder2SoapRow) PlanningFolder2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty folder list gives a zero-length array rather than null.
        soapList.setDataRows((PlanningFolder2SoapRow[]) soapRows.toArray(new PlanningFolder2SoapRow[0]));
        // The superclass step runs only after the data rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
    
}
