/*
 * Copies the component fields between the soap bean and PageComponentDO. String ids become PageKey
 * and PageComponentKey going in and guids coming back, and the int visibility becomes a
 * ComponentVisibility and back through its id. Each direction fills its own fields and then calls
 * the ObjectSoapDOMarshaler step on the same pair, so a subclass can add its own fields first and
 * reuse this chain.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.common.pce.ComponentVisibility;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.types.PageComponentKey;
import com.vasoftware.sf.server.types.PageKey;

/**
 * Converts between PageComponentSoapDO and PageComponentDO: the page, title, type and visibility
 * of the component, then the object fields. The settings are not in this form, so a component
 * converted from it keeps the settings it has.
 */
public class PageComponentSoapDOMarshaler extends ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new PageComponentSoapDOMarshaler();

    /**
     * Protected, unlike the other marshalers here, so PageComponent2SoapDOMarshaler can extend it;
     * callers use getInstance.
     */
    protected PageComponentSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PageComponentDO rmiDO = new PageComponentDO();
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) soapObject;
        PageComponentDO rmiDO = (PageComponentDO) rmiObject;
        // A null folder id stays null instead of becoming a PageKey.
        rmiDO.setFolderId(soapDO.getFolderId() == null ? null : new PageKey(soapDO.getFolderId()));
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setComponentType(soapDO.getComponentType());
        rmiDO.setVisibility(ComponentVisibility.getVisibilityFromId(soapDO.getVisibility()));
        // The id is set only when present, so a component built from a bean without an id keeps
        // whatever id PageComponentDO starts with.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PageComponentKey(soapDO.getId()));
        }
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageComponentSoapDO soapDO = new PageComponentSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PageComponentSoapDO soapDO = (PageComponentSoapDO) soapObject;
        PageComponentDO rmiDO = (PageComponentDO) rmiObject;
        soapDO.setFolderId(rmiDO.getFolderId() == null ? null : rmiDO.getFolderId().getGuid());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setComponentType(rmiDO.getComponentType());
        // Only the folder, title, type and visibility are set in this method; it does not copy the
        // id.
        soapDO.setVisibility(rmiDO.getVisibility().getId());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
