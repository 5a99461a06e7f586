/*
 * Converts a server UserList into a SOAP User2SoapList in one direction only. Each UserRow is
 * passed through User2SoapRowMarshaler and collected in iteration order. The rows are stored as a
 * User2SoapRow array before the superclass step runs.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class User2SoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new User2SoapListMarshaler();

    private User2SoapListMarshaler() {
        // nothing
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Both SOAP-to-RMI entry points throw unconditionally, so no caller can build a UserList from
     * SOAP data.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        User2SoapList soap = new User2SoapList();
        UserList rmi = (UserList) rmiObject;
        // Fill SOAP DataList with RMI list data
        protectedRmiToSoap(soap, rmi);
        return soap;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        User2SoapList soap = (User2SoapList) soapObject;
        UserList rmi = (UserList) rmiObject;
        // extract data from RMI object
        Iterator iter = rmi.iterator();
        List list = new ArrayList();
        while (iter.hasNext()) {
            UserRow row = (UserRow) iter.next();
            User2SoapRow soapRow = (User2SoapRow) User2SoapRowMarshaler.getInstance().rmiToSoap(row);
            // put row into list
            list.add(soapRow);
        }
        // create array
        User2SoapRow[] arr = (User2SoapRow[]) list.toArray(new User2SoapRow[0]);
        // put array into DataList
        soap.setDataRows(arr);
        // Runs after the rows are set, with the same SOAP and RMI pair.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
