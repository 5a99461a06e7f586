/*
 * Builds a project group bean from a ProjectDO, the same server type that projects use. It copies
 * title, description and path, but not the locked flag that ProjectSoapDOMarshaler adds.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectDO;

/**
 * Converts a project group to a ProjectGroupSoapDO; the reverse direction always throws.
 */
public class ProjectGroupSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new ProjectGroupSoapDOMarshaler();

    private ProjectGroupSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Project group marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectDO rmiDO = (ProjectDO) rmiObject;
        ProjectGroupSoapDO soapDO = new ProjectGroupSoapDO();
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // The server path must be non-null, because getPathString is called on it directly. Its
        // string form is stored unchanged.
        soapDO.setPath(rmiDO.getPath().getPathString());
        // Adds the id, version, creator, modifier and dates. These are separate fields from the
        // ones set above, so calling this before or after them gives the same bean.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
