/*
 * Copies the two page flags between PageSoapDO and PageDO, then hands the same pair to
 * FolderSoapDOMarshaler for the folder fields. soapToRmi and rmiToSoap each create the empty
 * target and fill it through the protected step. One shared instance is reached through
 * getInstance, since the constructor is private.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.page.PageDO;
import com.vasoftware.sf.server.types.PageKey;

/**
 * Converts between PageSoapDO and PageDO: whether the page is visible and free-form, then the
 * folder fields.
 */
public class PageSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new PageSoapDOMarshaler();

    private PageSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PageDO rmiDO = new PageDO();
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO) soapObject;
        PageDO rmiDO = (PageDO) rmiObject;
        rmiDO.setVisible(soapDO.getVisible());
        rmiDO.setFreeform(soapDO.getFreeform());
        // The id becomes a PageKey only when the bean has one, so a page sent without an id leaves
        // PageDO's id as constructed.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PageKey(soapDO.getId()));
        }
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageSoapDO soapDO = new PageSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO) soapObject;
        PageDO rmiDO = (PageDO) rmiObject;
        // This method does not read the id back; only the two flags are set before the folder
        // step.
        soapDO.setVisible(rmiDO.isVisible());
        soapDO.setFreeform(rmiDO.isFreeform());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
