/*
 * Builds a RoleSoapList from a server RoleList through one shared instance, copying the id, title,
 * description and role type of each role in iteration order. The reverse direction always throws.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Marshaler from RoleList to RoleSoapList.
 */
public class RoleSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once at class load; the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new RoleSoapListMarshaler();

    private RoleSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Collecting into an ArrayList before toArray means an empty RoleList yields an empty,
        // non-null array.
        List<RoleSoapRow> soapRows = new ArrayList<RoleSoapRow>();
        // Input other than a RoleList throws ClassCastException.
        for (RoleRow rmiRow : (RoleList) rmiObject) {
            RoleSoapRow soapRow = new RoleSoapRow();
            // The id goes out as a GUID string; a null id throws NullPointerException here.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setRoleType(rmiRow.getRoleType());
            soapRows.add(soapRow);
        }
        RoleSoapList soapList = new RoleSoapList();
        soapList.setDataRows(soapRows.toArray(new RoleSoapRow[soapRows.size()]));
        return soapList;
    }
}
