/*
 * Converts user groups through a shared instance, with the two directions mirroring each other.
 * Each direction copies the full name and description, then calls the base class. The base class
 * copies only the id and version from SOAP, and also the creator, modifier and dates toward SOAP.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.group.GroupDO;

/**
 * Converts user groups both ways between UserGroupSoapDO and GroupDO.
 */
public class UserGroupSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new UserGroupSoapDOMarshaler();

    private UserGroupSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        UserGroupSoapDO soapDO = (UserGroupSoapDO) soapObject;
        GroupDO rmiDO = new GroupDO();
        rmiDO.setFullName(soapDO.getFullName());
        rmiDO.setDescription(soapDO.getDescription());
        // Runs after the group's own fields. It sets the id only when the new GroupDO has none and
        // the SOAP id is non-null, and it always copies the version.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        GroupDO rmiDO = (GroupDO) rmiObject;
        UserGroupSoapDO soapDO = new UserGroupSoapDO();
        soapDO.setFullName(rmiDO.getFullName());
        soapDO.setDescription(rmiDO.getDescription());
        // Fills the id as a guid string, or null when the group has no id, along with the version,
        // creator, modifier and dates.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
