/*
 * Converts the server's FrsFileDO into an FrsFileSoapDO through one shared instance; the
 * SOAP-to-RMI direction always throws SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.frs.FrsFileDO;

/**
 * @see com.vasoftware.sf.server.services.frs.FrsFileDO
 */
public class FrsFileSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Created when the class loads; because the constructor is private, getInstance hands out this
     * same object on every call.
     */
    private static SoapMarshaler smInstance = new FrsFileSoapDOMarshaler();

    private FrsFileSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * SOAP -> RMI not supported: files are created from uploads, not from SOAP objects.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("FrsFile marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Any other argument type raises ClassCastException here, and a null argument fails at the
        // first getter call below.
        FrsFileDO rmiDO = (FrsFileDO) rmiObject;
        FrsFileSoapDO soapDO = new FrsFileSoapDO();
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setFilename(rmiDO.getFilename());
        soapDO.setMimeType(rmiDO.getMimeType());
        soapDO.setSize(rmiDO.getSize());
        soapDO.setStatus(rmiDO.getStatus());
        // Runs after the six file fields are set and hands both objects to the inherited
        // ObjectSoapDOMarshaler step.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
