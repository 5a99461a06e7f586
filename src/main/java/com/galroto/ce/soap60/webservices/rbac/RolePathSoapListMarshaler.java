/*
 * Converts role path rules in both directions, pairing names and values by index. soapToRmi checks
 * that the two arrays have equal length, then builds one RolePathRow per pair. rmiToSoap sizes
 * both arrays from the list and fills them in list order.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.vasoftware.sf.server.services.access.rbac.RolePathList;
import com.vasoftware.sf.server.services.access.rbac.RolePathRow;

/**
 * Marshaler between RolePathList and SoapNamedValues: the names are the path patterns and the
 * values their permissions.
 */
public class RolePathSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new RolePathSoapListMarshaler();

    private RolePathSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        SoapNamedValues namedValues = (SoapNamedValues) soapObject;
        // The lengths must match: 3 names with 2 values throws SoapMarshalingException before any
        // row is built, rather than failing on an index part way through.
        if (namedValues.getNames().length != namedValues.getValues().length) {
            throw new SoapMarshalingException("Role paths need as many permissions as patterns");
        }
        RolePathList rolePaths = new RolePathList();
        // Index i links names[i] to values[i], so names {"a","b"} with values {"r","w"} give the
        // rows (a,r) then (b,w).
        for (int i = 0; i < namedValues.getNames().length; i++) {
            rolePaths.add(new RolePathRow(namedValues.getNames()[i], namedValues.getValues()[i]));
        }
        return rolePaths;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RolePathList rolePaths = (RolePathList) rmiObject;
        SoapNamedValues namedValues = new SoapNamedValues();
        // Both arrays are allocated before filling, so an empty list yields two empty arrays, not
        // null.
        namedValues.setNames(new String[rolePaths.size()]);
        namedValues.setValues(new String[rolePaths.size()]);
        for (int i = 0; i < rolePaths.size(); i++) {
            namedValues.getNames()[i] = rolePaths.get(i).getPattern();
            namedValues.getValues()[i] = rolePaths.get(i).getPermission();
        }
        return namedValues;
    }
}
