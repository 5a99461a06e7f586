/*
 * Converts linked applications for the SOAP layer through one shared instance. Each direction
 * builds a new target object, copies the fields that belong to linked applications, and then calls
 * the base class. The base class adds the id and version, and when going toward SOAP it also adds
 * the creator, the modifier and the dates.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.linkedapplication.LinkedApplicationDO;

/**
 * Converts linked applications both ways between LinkedApplicationSoapDO and LinkedApplicationDO.
 * The project and the icon are the server's to set, so they travel from RMI to SOAP only.
 */
public class LinkedApplicationSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * The instance is created when the class loads, and getInstance hands it to every caller. The
     * conversion methods keep their working objects in local variables, not in fields.
     */
    private static SoapMarshaler smInstance = new LinkedApplicationSoapDOMarshaler();

    private LinkedApplicationSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO) soapObject;
        LinkedApplicationDO rmiDO = new LinkedApplicationDO();
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setApplicationUrl(soapDO.getApplicationUrl());
        rmiDO.setApplicationType(soapDO.getApplicationType());
        rmiDO.setSingleSignonEnabled(soapDO.getSingleSignOnEnabled());
        rmiDO.setDisplayOrder(soapDO.getDisplayOrder());
        // This runs after the specific fields are set. The base step sets the RMI id only when
        // that id is still null and the SOAP id is not, and it always copies the version.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        LinkedApplicationDO rmiDO = (LinkedApplicationDO) rmiObject;
        LinkedApplicationSoapDO soapDO = new LinkedApplicationSoapDO();
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setApplicationUrl(rmiDO.getApplicationUrl());
        soapDO.setApplicationType(rmiDO.getApplicationType());
        soapDO.setSingleSignOnEnabled(rmiDO.getSingleSignonEnabled());
        // The display order is copied only when present, so a null leaves the SOAP object's
        // display order at whatever its constructor set.
        if (rmiDO.getDisplayOrder() != null) {
            soapDO.setDisplayOrder(rmiDO.getDisplayOrder());
        }
        // The project id must be set, because getGuid is called on it directly. The icon key may
        // be null, and then the icon id is null too.
        soapDO.setProjectId(rmiDO.getProjectId().getGuid());
        soapDO.setIconId(rmiDO.getIconKey() == null ? null : rmiDO.getIconKey().getGuid());
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
