/*
 * Copies one server-side linked application row into a SOAP row. The id and icon key become their
 * GUID strings, and the remaining fields are copied as they are. The SOAP-to-RMI direction throws.
 * The list marshaler calls rmiToSoap once for each row it converts.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationRow;

/**
 * Marshaler to convert a LinkedApplicationRow from RMI to SOAP.
 *
 */
public class LinkedApplicationSoapRowMarshaler extends AbstractSoapMarshaler
{
    /**
     * Typed as SoapMarshaler, so callers such as the list marshaler must cast the result of
     * rmiToSoap to LinkedApplicationSoapRow.
     */
    private static SoapMarshaler smInstance = new LinkedApplicationSoapRowMarshaler();
    private LinkedApplicationSoapRowMarshaler() 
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
        LinkedApplicationSoapRow soapRow = new LinkedApplicationSoapRow();
        LinkedApplicationRow rmiRow = (LinkedApplicationRow) rmiObject;
        protectedRmiToSoap (soapRow, rmiRow);
        return soapRow;
    }

    /**
     * This override is public, so code that already holds a SOAP row can pass it in to be filled.
     */
    @Override
    public void protectedRmiToSoap (Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        LinkedApplicationSoapRow soapRow = (LinkedApplicationSoapRow) soapObject;
        LinkedApplicationRow rmiRow = (LinkedApplicationRow) rmiObject;
        // A null id or icon key is skipped instead of dereferenced, which leaves that SOAP field
        // unset.
        if (rmiRow.getId() != null) {
        	soapRow.setId(rmiRow.getId().getGuid());
        }
        if (rmiRow.getIconKey() != null) {
       		soapRow.setIconId(rmiRow.getIconKey().getGuid());
        }
    	soapRow.setApplicationType(rmiRow.getApplicationType());
    	soapRow.setApplicationUrl(rmiRow.getApplicationUrl());
    	soapRow.setSingleSignOnEnabled(rmiRow.getSingleSignonEnabled());
    	// A null display order is skipped, so the SOAP row keeps whatever display order value it
    	// started with.
    	if (rmiRow.getDisplayOrder() != null) {
    		soapRow.setDisplayOrder(rmiRow.getDisplayOrder());
    	}
    	soapRow.setTitle(rmiRow.getTitle());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
    
}
