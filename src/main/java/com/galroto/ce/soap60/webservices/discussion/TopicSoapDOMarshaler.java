package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;

/**
 * Maps a topic, a folder in its forum, to a TopicSoapDO; topics only travel from RMI to SOAP.
 */
public class TopicSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * A single shared, stateless instance. The private constructor keeps it the only one.
     */
    private static SoapMarshaler smInstance = new TopicSoapDOMarshaler();

    private TopicSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Topic marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Every topic field is a folder field, so the superclass fills them all; the argument is not
     * cast here.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TopicSoapDO soapDO = new TopicSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
