/*
 * Turns a server group list into a UserGroupSoapList, copying each group's id, full name and
 * description into a new UserGroupSoapRow and packing the rows into an array. The private
 * constructor leaves the static instance from getInstance as the one to use.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a group list to a UserGroupSoapList, row by row; the reverse direction always throws.
 */
public class UserGroupSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new UserGroupSoapListMarshaler();

    private UserGroupSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<UserGroupSoapRow> soapRows = new ArrayList<UserGroupSoapRow>();
        // The argument must be a GroupList or the cast throws ClassCastException; an empty list
        // gives an empty row array, not null.
        for (GroupRow rmiRow : (GroupList) rmiObject) {
            UserGroupSoapRow soapRow = new UserGroupSoapRow();
            // The row id is the GUID string of the group's key.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setFullName(rmiRow.getFullName());
            soapRow.setDescription(rmiRow.getDescription());
            soapRows.add(soapRow);
        }
        UserGroupSoapList soapList = new UserGroupSoapList();
        soapList.setDataRows(soapRows.toArray(new UserGroupSoapRow[soapRows.size()]));
        return soapList;
    }
}
