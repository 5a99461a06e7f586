/*
 * Builds the list by handing each server row to the shared UserSoapRowMarshaler rather than
 * copying fields here, so the field mapping for a user row lives in that one class.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a user list to a UserSoapList, row by row; the reverse direction always throws.
 */
public class UserSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * The private constructor below leaves this instance as the one getInstance hands out.
     */
    private static SoapMarshaler smInstance = new UserSoapListMarshaler();

    private UserSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserSoapList soapList = new UserSoapList();
        List<UserSoapRow> soapRows = new ArrayList<UserSoapRow>();
        // Only a UserList passes the cast; any other argument throws ClassCastException, and an
        // empty list gives an empty array.
        for (UserRow rmiRow : (UserList) rmiObject) {
            // The cast to UserSoapRow relies on the row marshaler returning one.
            soapRows.add((UserSoapRow) UserSoapRowMarshaler.getInstance().rmiToSoap(rmiRow));
        }
        soapList.setDataRows(soapRows.toArray(new UserSoapRow[soapRows.size()]));
        return soapList;
    }
}
