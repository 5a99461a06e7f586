/*
 * Turns a SoapNamedValues of parent-value and child-value pairs into a FieldValueHierarchyHelper
 * for the parent field. Each parent value text is resolved to the GUID of the matching
 * FieldValueDO. The reverse turns a collection of NamedValue pairs into two parallel SOAP arrays.
 * The one-argument soapToRmi always throws, so conversion from SOAP goes through the overload that
 * takes the parent FieldDO.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FieldValueHierarchyHelper;
import com.vasoftware.sf.server.types.NamedValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Converts between the values of a child field under each value of its parent (as SOAP named
 * values: the parent's value as name, the child's as value) and a FieldValueHierarchyHelper.
 */
public class FieldValueHierarchyHelperMarshaler extends AbstractStatelessSoapMarshaler {
    private static FieldValueHierarchyHelperMarshaler smInstance = new FieldValueHierarchyHelperMarshaler();

    private FieldValueHierarchyHelperMarshaler() {
    }

    public static FieldValueHierarchyHelperMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("The values of a child field need the parent field");
    }

    /**
     * The helper of the parent field for the named values; none give no pairs.
     */
    public Object soapToRmi(Object soapObject, Object parentField) throws SoapMarshalingException {
        SoapNamedValues soapValues = (SoapNamedValues) soapObject;
        FieldDO parent = (FieldDO) parentField;
        FieldValueHierarchyHelper helper = new FieldValueHierarchyHelper(parent.key());
        // When names is present, the values array must be at least as long, since values[i] is
        // read for each name.
        String[] names = soapValues == null || soapValues.getNames() == null ? new String[0] : soapValues.getNames();
        for (int i = 0; i < names.length; i++) {
            String parentValueId = null;
            // The scan does not stop at a match. If two parent values share the same text, the
            // GUID of the last one wins: a name matching the second and fifth values takes the
            // fifth's GUID.
            for (FieldValueDO value : parent.getFieldValues()) {
                parentValueId = value.getValue().equals(names[i]) ? value.getId().getGuid() : parentValueId;
            }
            // A single unmatched name aborts the whole conversion, and pairs already added are
            // lost with the helper.
            if (parentValueId == null) {
                throw new SoapMarshalingException(names[i] + " is not a value of " + parent.getName());
            }
            helper.add(parentValueId, soapValues.getValues()[i]);
        }
        return helper;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<String> names = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        // The argument must be a Collection of NamedValue. Iteration order sets each pair's index,
        // so names[k] and values[k] always belong together, and an empty collection gives two
        // empty arrays.
        for (Object pair : (Collection<?>) rmiObject) {
            names.add(((NamedValue) pair).getName());
            values.add(((NamedValue) pair).getValue());
        }
        SoapNamedValues soapValues = new SoapNamedValues();
        soapValues.setNames(names.toArray(new String[names.size()]));
        soapValues.setValues(values.toArray(new String[values.size()]));
        return soapValues;
    }
}
