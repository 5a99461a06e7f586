/*
 * Converts a single server RoleGroupRow into a RoleGroupSoapRow through one shared instance; the
 * SOAP-to-server direction always throws.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;

/**
 * Marshaler from RoleGroupRow to RoleGroupSoapRow.
 */
public class RoleGroupSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Built once at class load; the private constructor keeps it the only instance.
     */
    private static SoapMarshaler smInstance = new RoleGroupSoapRowMarshaler();

    private RoleGroupSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The cast throws ClassCastException for any other type, and null input fails on the first
        // getter below.
        RoleGroupRow rmiRow = (RoleGroupRow) rmiObject;
        RoleGroupSoapRow soapRow = new RoleGroupSoapRow();
        // Ids are sent as GUID strings; a null group id or role id throws NullPointerException
        // here.
        soapRow.setGroupId(rmiRow.getGroupId().getGuid());
        soapRow.setGroupName(rmiRow.getGroupName());
        soapRow.setRoleId(rmiRow.getRoleId().getGuid());
        soapRow.setRoleTitle(rmiRow.getRoleTitle());
        return soapRow;
    }
}
