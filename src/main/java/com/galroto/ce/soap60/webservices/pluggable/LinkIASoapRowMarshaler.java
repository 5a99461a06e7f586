package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.pluggable.LinkPluggableComponentRow;

/**
 * Marshals link rows from RMI to SOAP only; both SOAP to RMI paths throw.
 */
public class LinkIASoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * The static singleton instance of the marshaller.
     */
    private static LinkIASoapRowMarshaler smSingleton = new LinkIASoapRowMarshaler();

    /**
     * Private CTOR. Use getInstance(...).
     */
    private LinkIASoapRowMarshaler() {
    }

    /**
     * Gets the static instance of this singleton object.
     *
     * @return SoapMarshaler Singleton instance of this object.
     */
    public static LinkIASoapRowMarshaler getInstance() {
        return (smSingleton);
    }

    /**
     * Marshaling method which is not supported. This marshaling
     * interface is only supported for RMI(Java)->SOAP.
     *
     * @param soapObject
     * @return Object
     * @throws SoapMarshalingException Always.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Always throws, so this marshaler cannot be used to read link rows sent by clients.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshaling method which is not supported. This marshaling
     * interface is only supported for RMI(Java)->SOAP.
     *
     * @param soapObject
     * @param rmiObject
     * @throws SoapMarshalingException Always.
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Implementation of the <code>rmiToSoap(Object)</code> method.  Creates a new soap row and
     * delegates to <code>protectedRmiToSoap(Object, Object)</code>.
     *
     * @param rmiObject
     * @return Object
     * @throws SoapMarshalingException In the event of an error performing the marshaling.
     */

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        LinkPluggableComponentSoapRow soapRow = new LinkPluggableComponentSoapRow();
        LinkPluggableComponentRow rmiRow = (LinkPluggableComponentRow) rmiObject;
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
        LinkPluggableComponentRow rmiRow = (LinkPluggableComponentRow) rmiObject;
        LinkPluggableComponentSoapRow soapRow = (LinkPluggableComponentSoapRow) soapObject;
        // Every key read here is dereferenced without a null check, so a row lacking an id,
        // project or project integrated app id fails with a NullPointerException.
        soapRow.setIntegratedAppId(rmiRow.getId().getGuid());
        soapRow.setProjectId(rmiRow.getProject().getGuid());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjIntegratedAppId(rmiRow.getProjIntegratedAppId().getGuid());
        soapRow.setPrefix(rmiRow.getLinkprefix());

        // Base class handling runs after the row fields are set, so it sees the filled soap row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
