/*
 * Turns a server-side planning folder list into a PlanningFolder4SoapList; the reverse direction
 * is refused. Callers obtain the single shared instance through getInstance and call rmiToSoap.
 * rmiToSoap allocates the result and delegates to protectedRmiToSoap. That method maps every row
 * with PlanningFolder4SoapRowMarshaler, sets the resulting array on the list, and finishes with
 * the parent's protectedRmiToSoap.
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
 * Marshaler for lists of PlanningFolders.
 */
public class PlanningFolder4SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Built once at class load. No per-call data is kept in fields here, since every call
     * allocates its own result.
     */
    private static SoapMarshaler smInstance = new PlanningFolder4SoapListMarshaler();

    /**
     * Constructor.
     */
    private PlanningFolder4SoapListMarshaler() {
        super();
    }

    /**
     * Get the singleton instance of this class.
     * 
     * @return the one and only instance of this class
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This method is not implemented, since DataList marshalling is not
     * supported.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // SOAP-to-RMI conversion of this list always fails with SoapMarshalingException.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This method is not implemented, since DataList marshalling is not
     * supported.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolder4SoapList soapObject = new PlanningFolder4SoapList();
        // The cast fails with ClassCastException unless the argument is a PlanningFolderList;
        // generic element types are not checked at runtime.
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList) rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    /**
     * {@inheritDoc}
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PlanningFolder4SoapList soapList = (PlanningFolder4SoapList) soapObject;
        PlanningFolderList rmiList = (PlanningFolderList) rmiObject;
        // If the list is empty, the loop body never runs and the SOAP list gets an empty array.
        Iterator iterator =  rmiList.iterator();
        List<PlanningFolder4SoapRow> theFolderRows = new ArrayList<PlanningFolder4SoapRow>();
        
        while (iterator.hasNext()) {
            // Any element that is not a PlanningFolderRow makes this cast throw. Each row is
            // handed to the version-4 row marshaler so that row mapping lives in one class.
            PlanningFolderRow row = ( PlanningFolderRow )iterator.next();
            PlanningFolder4SoapRow soapRow = (PlanningFolder4SoapRow) PlanningFolder4SoapRowMarshaler.getInstance()
                .rmiToSoap(row);
            theFolderRows.add(soapRow);
        }
        
        // Rows appear in the same order as the iterator returned them.
        soapList.setDataRows(theFolderRows.toArray(new PlanningFolder4SoapRow[0]));
        // Runs last, once the data rows are already stored on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
