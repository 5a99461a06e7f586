/*
 * A single shared instance from getInstance does the work. rmiToSoap makes an empty
 * PluggableComponentSoapList and passes it to protectedRmiToSoap. That method fills one row per
 * server component, stores the array, then calls the base class with both objects.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentList;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentRow;

/**
 * Turns a PluggableComponentList into a PluggableComponentSoapList; the SOAP to RMI direction is
 * not supported.
 */
public class PluggableComponentSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Built once at class load; the private constructor keeps this the only instance.
     */
    private static SoapMarshaler smInstance = new PluggableComponentSoapListMarshaler();

    private PluggableComponentSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapList soapList = new PluggableComponentSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PluggableComponentList rmiList = (PluggableComponentList) rmiObject;
        // The array is sized from rmiList.size() up front, so 3 components give rows 0 to 2 and an
        // empty list gives an empty, non-null array.
        PluggableComponentSoapRow[] soapRows = new PluggableComponentSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            PluggableComponentRow rmiRow = rmiList.get(i);
            soapRows[i] = new PluggableComponentSoapRow();
            // The id is sent as the GUID string of the server id object.
            soapRows[i].setId(rmiRow.getId().getGuid());
            soapRows[i].setName(rmiRow.getName());
            soapRows[i].setDescription(rmiRow.getDescription());
            soapRows[i].setBaseurl(rmiRow.getBaseurl());
            soapRows[i].setPrefix(rmiRow.getPrefix());
        }
        ((PluggableComponentSoapList) soapObject).setDataRows(soapRows);
        // The base class runs only after the rows are stored, and it receives the same SOAP and
        // server objects.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
