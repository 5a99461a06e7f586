package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentRow;

/**
 * Converts a component row to its SOAP row for list output; reading rows back is not supported.
 */
public class PluggableComponent2SoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * The static singleton instance of the marshaller.
     */
    private static SoapMarshaler smInstance = new PluggableComponent2SoapRowMarshaler();

    /**
     * Private CTOR. Use getInstance(...).
     */
    private PluggableComponent2SoapRowMarshaler() {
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
     * Marshaling method which is not supported. THis marshaling
     * intefrace is only supported for RMI(Java)->SOAP.
     *
     * @param soapObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshaling method which is not supported. THis marshaling
     * intefrace is only supported for RMI(Java)->SOAP.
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
     * Convenience method for converting a <code>RowDO</code> object into an
     * <code>RowSoapDO</code> object.  Refer to the
     * <code>protectedRmiToSoap(Object, Object)</code> method for
     * implementation details.
     *
     * @param rmiObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponent2SoapRow soapRow = new PluggableComponent2SoapRow();
        PluggableComponentRow rmiRow = (PluggableComponentRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return (soapRow);
    }

    /**
     * Method to marshal a RowDO object into a RowSoapDO object.
     *
     * @param soapObject
     * @param rmiObject
     * @throws SoapMarshalingException
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Only name, base URL, enabled flag, category and base app flag are sent; other row data
        // is left out of the SOAP row.
        PluggableComponent2SoapRow soapRow = (PluggableComponent2SoapRow) soapObject;
        PluggableComponentRow rmiRow = (PluggableComponentRow) rmiObject;
        soapRow.setName(rmiRow.getName());
        soapRow.setBaseurl(rmiRow.getBaseurl());
        soapRow.setEnabled(rmiRow.getEnabled());
        soapRow.setCategory(rmiRow.getCategory());
        soapRow.setIsBaseApp(rmiRow.getIsBaseApp());
        // Base class handling runs last, after the row's own fields are copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * This marshaler is not stateless.
     *
     * @return <code>false</code> always.
     */
    @Override
    public boolean isStateless() {
        // Reports this marshaler as not stateless, so callers relying on isStateless must not
        // treat it as freely shareable.
        return (false);
    }
}
