/*
 * Builds a project bean from a ProjectDO in one pass: first the project's own fields, then the
 * shared object fields through the base class. It matches the project group marshaler except that
 * it also copies the locked flag.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectDO;

/**
 * Converts a project to a ProjectSoapDO; the reverse direction always throws.
 */
public class ProjectSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new ProjectSoapDOMarshaler();

    private ProjectSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Project marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectDO rmiDO = (ProjectDO) rmiObject;
        ProjectSoapDO soapDO = new ProjectSoapDO();
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // The server path must be non-null, because getPathString is called on it directly.
        soapDO.setPath(rmiDO.getPath().getPathString());
        soapDO.setLocked(rmiDO.getLocked());
        // Adds the id, version, creator, modifier and dates after the project's own fields. None
        // of them overlap with the fields set above.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
