/*
 * Builds a RoleRequestSoapList from a server RoleRequestList through one shared instance. Each
 * request is copied into a RoleRequestSoapRow in iteration order, and the reverse direction always
 * throws.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.RoleRequestList;
import com.vasoftware.sf.server.services.core.RoleRequestRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Marshaler from RoleRequestList to RoleRequestSoapList.
 */
public class RoleRequestSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new RoleRequestSoapListMarshaler();

    private RoleRequestSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Rows are gathered in an ArrayList and copied into an array at the end, so the result is
        // never null; an empty request list gives an empty array.
        List<RoleRequestSoapRow> soapRows = new ArrayList<RoleRequestSoapRow>();
        // Any input that is not a RoleRequestList throws ClassCastException here.
        for (RoleRequestRow rmiRow : (RoleRequestList) rmiObject) {
            RoleRequestSoapRow soapRow = new RoleRequestSoapRow();
            // The request id and role id go out as GUID strings, and the server getter getUsername
            // feeds setUserName.
            soapRow.setRequestId(rmiRow.getId().getGuid());
            soapRow.setRoleId(rmiRow.getRoleId().getGuid());
            soapRow.setRoleTitle(rmiRow.getRoleTitle());
            soapRow.setUserName(rmiRow.getUsername());
            soapRows.add(soapRow);
        }
        RoleRequestSoapList soapList = new RoleRequestSoapList();
        soapList.setDataRows(soapRows.toArray(new RoleRequestSoapRow[soapRows.size()]));
        return soapList;
    }
}
