/*
 * Builds a LinkPluggableComponentSoapList from a LinkPluggableComponentList by passing each
 * element to the LinkIASoapRowMarshaler singleton and keeping the rows in list order. Callers
 * reach it through its one shared instance. rmiToSoap creates the empty SOAP list, then
 * protectedRmiToSoap fills it and hands it to the base class.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.LinkPluggableComponentList;

/**
 * Turns the list of a project's integrated applications into a LinkPluggableComponentSoapList, row
 * by row through LinkIASoapRowMarshaler; the SOAP to RMI direction is not supported.
 */
public class LinkIASoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static SoapMarshaler smInstance = new LinkIASoapListMarshaler();

    private LinkIASoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        LinkPluggableComponentSoapList soapList = new LinkPluggableComponentSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        LinkPluggableComponentList rmiList = (LinkPluggableComponentList) rmiObject;
        // Sized from the RMI list, so an empty list gives an empty row array, not null.
        LinkPluggableComponentSoapRow[] soapRows = new LinkPluggableComponentSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            // Row i of the result comes from element i of the source list, cast back from the row
            // marshaler's Object result.
            soapRows[i] = (LinkPluggableComponentSoapRow) LinkIASoapRowMarshaler.getInstance().rmiToSoap(rmiList.get(i));
        }
        ((LinkPluggableComponentSoapList) soapObject).setDataRows(soapRows);
        // The base class step runs last, after setDataRows has filled the list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
