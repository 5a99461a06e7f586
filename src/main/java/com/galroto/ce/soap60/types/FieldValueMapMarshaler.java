/*
 * Converts flex field values, in both directions, between the three parallel arrays of
 * SoapFieldValues and a ValueMap, through one shared instance. Going in, a missing array counts as
 * empty and a missing type is inferred from its value. Date-typed values pass through
 * TrackerSoapUtil.getDateFromValue before they are added. Going out, each value of each name takes
 * one array slot with that name and its type.
 */
package com.galroto.ce.soap60.types;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.TrackerSoapUtil;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Converts between the flex field values of a SOAP call (names, types and values, a field of
 * several values named once for each) and a ValueMap; null stays null. A value of type "Date"
 * comes as a Calendar or Date.
 */
public class FieldValueMapMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * Built once at class load; the only field is this static one.
     */
    private static SoapMarshaler smInstance = new FieldValueMapMarshaler();

    private FieldValueMapMarshaler() {
    }

    /**
     * Every caller gets the one shared instance.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        SoapFieldValues soapValues = (SoapFieldValues) soapObject;
        if (soapValues == null) {
            return null;
        }
        String[] names = soapValues.getNames() == null ? new String[0] : soapValues.getNames();
        Object[] values = soapValues.getValues() == null ? new Object[0] : soapValues.getValues();
        // A null types array becomes an array of nulls of the names' length, so every type is then
        // inferred from its value.
        String[] types = soapValues.getTypes() == null ? new String[names.length] : soapValues.getTypes();
        // The arrays are parallel; for example, 2 names, 2 types and 3 values throw "Field values:
        // 2 names, 2 types and 3 values".
        if (names.length != values.length || names.length != types.length) {
            throw new SoapMarshalingException("Field values: " + names.length + " names, " + types.length
                                              + " types and " + values.length + " values");
        }
        ValueMap rmiValues = new ValueMap();
        for (int i = 0; i < names.length; i++) {
            // An explicit type wins; otherwise a Calendar or Date value gives "Date", and anything
            // else, null included, gives "String".
            String type = types[i] != null ? types[i] : values[i] instanceof Calendar || values[i] instanceof Date
                ? "Date" : "String";
            rmiValues.add(names[i], type, "Date".equals(type) ? TrackerSoapUtil.getDateFromValue(values[i]) : values[i]);
        }
        return rmiValues;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ValueMap rmiValues = (ValueMap) rmiObject;
        if (rmiValues == null) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        List<String> types = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        // A name with k values yields k slots: tags with values a and b gives names [tags, tags],
        // types [t, t] and values [a, b], in keySet order.
        for (String name : rmiValues.keySet()) {
            for (Object value : rmiValues.getValues(name)) {
                names.add(name);
                types.add(rmiValues.getType(name));
                values.add(value);
            }
        }
        SoapFieldValues soapValues = new SoapFieldValues();
        soapValues.setNames(names.toArray(new String[names.size()]));
        soapValues.setTypes(types.toArray(new String[types.size()]));
        soapValues.setValues(values.toArray());
        return soapValues;
    }
}
