/*
 * Maps wiki pages between the SOAP form and the server form through one shared instance. soapToRmi
 * builds keys from the id strings and copies the name and version comment. rmiToSoap copies the
 * other way. Each direction sets its own fields first and then hands the common fields to the
 * superclass helper.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.WikiPageKey;

/**
 * Converts wiki pages both ways between WikiPageSoapDO and WikiPageDO. The page's text travels
 * apart from its data (as a stored file), so the service sets it.
 */
public class WikiPageSoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Created once when the class loads; the private constructor leaves getInstance as the only
     * way to get a marshaler.
     */
    private static SoapMarshaler smInstance = new WikiPageSoapDOMarshaler();

    private WikiPageSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        WikiPageSoapDO soapDO = (WikiPageSoapDO) soapObject;
        WikiPageDO rmiDO = new WikiPageDO();
        rmiDO.setId(new WikiPageKey(soapDO.getId()));
        // A null project id stays null instead of becoming a key; the page id is wrapped without
        // such a check.
        rmiDO.setProjectId(soapDO.getProjectId() == null ? null : new ProjectKey(soapDO.getProjectId()));
        rmiDO.setName(soapDO.getName());
        rmiDO.setVersionComment(soapDO.getVersionComment());
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        WikiPageDO rmiDO = (WikiPageDO) rmiObject;
        WikiPageSoapDO soapDO = new WikiPageSoapDO();
        // The project key must be non-null here, since its guid is read directly.
        soapDO.setProjectId(rmiDO.getProjectId().getGuid());
        soapDO.setName(rmiDO.getName());
        soapDO.setVersionComment(rmiDO.getVersionComment());
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
