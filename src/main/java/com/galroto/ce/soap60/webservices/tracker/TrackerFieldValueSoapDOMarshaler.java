/*
 * Maps the id, value, default flag and value class field by field in both directions. The id is
 * the only field converted, between a string and an ObjectKey.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * Singleton marshaler between FieldValueDO and TrackerFieldValueSoapDO; a value without an id is a
 * new one.
 */
public class TrackerFieldValueSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new TrackerFieldValueSoapDOMarshaler();

    private TrackerFieldValueSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        TrackerFieldValueSoapDO soapDO = (TrackerFieldValueSoapDO) soapObject;
        FieldValueDO rmiDO = new FieldValueDO();
        // A null id and a zero-length id both become a null key; any other string is wrapped in a
        // new ObjectKey.
        rmiDO.setId(soapDO.getId() == null || soapDO.getId().length() == 0 ? null : new ObjectKey(soapDO.getId()));
        rmiDO.setValue(soapDO.getValue());
        rmiDO.setIsDefault(soapDO.getIsDefault());
        rmiDO.setValueClass(soapDO.getValueClass());
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        FieldValueDO rmiDO = (FieldValueDO) rmiObject;
        TrackerFieldValueSoapDO soapDO = new TrackerFieldValueSoapDO();
        // Expects the value to have an id, because getGuid is called on it directly. A
        // FieldValueDO whose id came back null from soapToRmi throws NullPointerException here
        // instead of yielding an empty id.
        soapDO.setId(rmiDO.getId().getGuid());
        soapDO.setValue(rmiDO.getValue());
        soapDO.setIsDefault(rmiDO.getIsDefault());
        soapDO.setValueClass(rmiDO.getValueClass());
        return soapDO;
    }
}
