package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentList;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a PluggableComponentList into a SOAP list of rows; the SOAP to RMI direction always
 * throws.
 */
public class PluggableComponent2SoapListMarshaler extends AbstractSoapMarshaler {
    /** The static singleton instance of the marshaller. */
    private static SoapMarshaler smInstance = new PluggableComponent2SoapListMarshaler();

    /**
     * Private CTOR. Use getInstance(...).
     */
    private PluggableComponent2SoapListMarshaler() {
    }

    /**
     * Gets the static instance of this singleton object.
     *
     * @return SoapMarshaler Singleton instance of this object.
     */
    public static SoapMarshaler getInstance() {
        return (smInstance);
    }

    /**
     * Marshaling method which is not supported. This marshaling
     * interface is only supported for RMI(Java)->SOAP.
     *
     * @param soapObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Always throws; lists are only sent to clients, never read back.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshaling method which is not supported. This marshaling
     * interface is only supported for RMI(Java)->SOAP.
     *
     * @param soapObject
     * @param rmiObject
     * @throws SoapMarshalingException
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Implementation of the <code>rmiToSoap(Object)</code> method.  Creates a
     * new soap list and delegates to <code>protectedRmiToSoap(Object, Object)</code>
     * after casting to a <code>PluggableComponentList</code> object.
     *
     * @param rmiObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponent2SoapList soapList = new PluggableComponent2SoapList();
        PluggableComponentList rmiList = (PluggableComponentList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return (soapList);
    }

    /**
     * Marshal the PluggableComponentList object into a PluggableComponent2SoapList.
     *
     * @param soapObject
     * @param rmiObject
     * @throws SoapMarshalingException
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Rows are converted one by one in iteration order through the row marshaler, so output
        // order matches the RMI list.
        PluggableComponent2SoapList soapList = (PluggableComponent2SoapList) soapObject;
        PluggableComponentList rmiList = (PluggableComponentList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            PluggableComponentRow rmiRow = (PluggableComponentRow) rmiRows.next();
            PluggableComponent2SoapRow soapRow = (PluggableComponent2SoapRow) PluggableComponent2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty RMI list yields a zero-length array, not null.
        soapList.setDataRows((PluggableComponent2SoapRow[]) soapRows.toArray(new PluggableComponent2SoapRow[0]));
        // Base class handling runs after the data rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
