/*
 * Reuses Tracker3SoapRowMarshaler for the field mapping, so any change made there reaches this
 * form as well.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

/**
 * Converts one TrackerRow into a Tracker2SoapRow, the Tracker3 form less the autosum setting.
 */
public class Tracker2SoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new Tracker2SoapRowMarshaler();

    private Tracker2SoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Only RMI to SOAP is supported; every call here throws SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Copies by bean property name: each settable property of Tracker2SoapRow is read from the
        // Tracker3SoapRow. autosumForeignChildren has no counterpart here, so it is dropped.
        return SoapBeans.copy(Tracker3SoapRowMarshaler.getInstance().rmiToSoap(rmiObject), new Tracker2SoapRow());
    }
}
