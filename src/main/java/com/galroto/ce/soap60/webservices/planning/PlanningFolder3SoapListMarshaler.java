/*
 * Converts a server-side planning folder list into a PlanningFolder3SoapList; it works in this
 * direction only. getInstance returns one shared instance. rmiToSoap creates an empty SOAP list
 * and passes it, with the source list, to protectedRmiToSoap. That method converts each row
 * through the PlanningFolder3SoapRowMarshaler singleton, stores the rows as an array, and then
 * calls the parent's protectedRmiToSoap. Both SOAP-to-RMI methods always throw
 * SoapMarshalingException.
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
public class PlanningFolder3SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created eagerly when the class loads. The class declares no other fields, and each call
     * builds its own list and rows, so callers can share this instance.
     */
    private static SoapMarshaler smInstance = new PlanningFolder3SoapListMarshaler();

    /**
     * Constructor.
     */
    private PlanningFolder3SoapListMarshaler() {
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
        // The reverse direction is refused, so callers must never pass this list type back toward
        // the server.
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
        PlanningFolder3SoapList soapObject = new PlanningFolder3SoapList();
        // The raw cast only checks that the object is a PlanningFolderList; the element type is
        // checked later, row by row.
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList) rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }

    /**
     * {@inheritDoc}
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PlanningFolder3SoapList soapList = (PlanningFolder3SoapList) soapObject;
        PlanningFolderList rmiList = (PlanningFolderList) rmiObject;
        // An empty list skips the loop and produces a zero-length row array, not null.
        Iterator iterator =  rmiList.iterator();
        List<PlanningFolder3SoapRow> planningFolderRows = new ArrayList<PlanningFolder3SoapRow>();
        
        while (iterator.hasNext()) {
            // Each element must be a PlanningFolderRow or this cast fails. The row conversion is
            // delegated so that the row mapping is kept in a single place.
            PlanningFolderRow pfrow = ( PlanningFolderRow )iterator.next();
            PlanningFolder3SoapRow row = (PlanningFolder3SoapRow) PlanningFolder3SoapRowMarshaler.getInstance()
                .rmiToSoap(pfrow);
            planningFolderRows.add(row);
        }
        
        // The rows keep the list's iteration order. The zero-length array argument only fixes the
        // element type of the returned array.
        soapList.setDataRows(planningFolderRows.toArray(new PlanningFolder3SoapRow[0]));
        // The parent runs after the data rows are set, on the same SOAP and RMI pair.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
