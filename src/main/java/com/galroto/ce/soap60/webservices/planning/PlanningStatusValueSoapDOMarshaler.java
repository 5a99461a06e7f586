package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDOMarshaler;

/**
 * Singleton marshaler between FieldValueDO and PlanningStatusValueSoapDO, a value of the planning
 * Status field, which a tracker field's value marshals; a value without an id is a new one.
 */
public class PlanningStatusValueSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PlanningStatusValueSoapDOMarshaler();

    private PlanningStatusValueSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * SOAP to RMI is left entirely to the tracker field value marshaler, so status values come in
     * exactly as tracker values do.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        return TrackerFieldValueSoapDOMarshaler.getInstance().soapToRmi(soapObject);
    }

    /**
     * The tracker value result is copied into a fresh PlanningStatusValueSoapDO, so the output
     * carries the planning class.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        return SoapBeans.copy(TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(rmiObject),
                              new PlanningStatusValueSoapDO());
    }
}
