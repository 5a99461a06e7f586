/*
 * Converts a server-side list of linked applications into a SOAP list, one way only. Each row goes
 * through the shared row marshaler, and the results are stored as an array on the SOAP list. Both
 * SOAP-to-RMI methods throw. Callers reach the single instance through getInstance.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationList;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler to convert a LinkedApplicationList from RMI to SOAP. 
 *
 */
public class LinkedApplicationSoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * Built once when the class loads; the private constructor leaves getInstance as the only way
     * to obtain a marshaler.
     */
    private static LinkedApplicationSoapListMarshaler smInstance = new LinkedApplicationSoapListMarshaler();
    private LinkedApplicationSoapListMarshaler() 
    {
    }
    
    public static SoapMarshaler getInstance() 
    {
        return smInstance;
    }
    
    public Object soapToRmi (Object soapObject)
        throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi (Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }
    
    public Object rmiToSoap (Object rmiObject)
        throws SoapMarshalingException
    {
        // A fresh SOAP list is made for each call. The cast fails with ClassCastException if the
        // argument is not a LinkedApplicationList.
        LinkedApplicationSoapList soapList = new LinkedApplicationSoapList();
        LinkedApplicationList rmiList = (LinkedApplicationList) rmiObject;
        protectedRmiToSoap (soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap (Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        LinkedApplicationSoapList soapList = (LinkedApplicationSoapList) soapObject;
        LinkedApplicationList rmiList = (LinkedApplicationList) rmiObject;
        
        // Rows are converted in iteration order, so the SOAP array keeps the server list's order.
        // An empty list yields a zero-length array, not null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext())
        {
            LinkedApplicationRow rmiRow = (LinkedApplicationRow) rmiRows.next();
            LinkedApplicationSoapRow soapRow = (LinkedApplicationSoapRow) LinkedApplicationSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((LinkedApplicationSoapRow[]) soapRows.toArray(new LinkedApplicationSoapRow[0]));
        // The superclass step runs only after the rows have been set on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
    
}
