/*
 * Converts between the two parallel string arrays of SoapNamedValues and a NamedValues, through
 * one shared instance. soapToRmi treats a missing array as empty and requires equal lengths before
 * it puts each pair; rmiToSoap reads any string map back into the two arrays.
 */
package com.galroto.ce.soap60.types;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.types.NamedValues;

import java.util.Map;

/**
 * Converts between SoapNamedValues and NamedValues; null stays null.
 */
public class NamedValuesMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * A single instance, since the marshaler keeps nothing between calls.
     */
    private static SoapMarshaler smInstance = new NamedValuesMarshaler();

    private NamedValuesMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        SoapNamedValues soapValues = (SoapNamedValues) soapObject;
        if (soapValues == null) {
            return null;
        }
        String[] names = soapValues.getNames() == null ? new String[0] : soapValues.getNames();
        String[] values = soapValues.getValues() == null ? new String[0] : soapValues.getValues();
        // For example, 3 names and 2 values throw "Named values: 3 names and 2 values" rather than
        // reading past the end.
        if (names.length != values.length) {
            throw new SoapMarshalingException("Named values: " + names.length + " names and "
                                              + values.length + " values");
        }
        NamedValues rmiValues = new NamedValues();
        for (int i = 0; i < names.length; i++) {
            rmiValues.put(names[i], values[i]);
        }
        return rmiValues;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Map<String, String> rmiValues = (Map<String, String>) rmiObject;
        if (rmiValues == null) {
            return null;
        }
        SoapNamedValues soapValues = new SoapNamedValues();
        // Both arrays come from the same map, so the i-th name pairs with the i-th value as long
        // as keySet and values iterate in the same order, as the JDK maps do.
        soapValues.setNames(rmiValues.keySet().toArray(new String[0]));
        soapValues.setValues(rmiValues.values().toArray(new String[0]));
        return soapValues;
    }
}
