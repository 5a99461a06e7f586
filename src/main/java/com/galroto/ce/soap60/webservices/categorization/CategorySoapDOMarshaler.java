/*
 * Turns a CategorySoapDO into a CategoryDO and back. It copies the category fields itself and
 * leaves the fields common to all objects to the protected methods of ObjectSoapDOMarshaler, which
 * run last. getInstance hands out the one instance.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.categorization.CategoryDO;
import com.vasoftware.sf.server.types.CategoryKey;

/**
 * Converts categories both ways between CategorySoapDO and CategoryDO.
 */
public class CategorySoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Built once when the class loads; with the private constructor, this is the only instance.
     */
    private static SoapMarshaler smInstance = new CategorySoapDOMarshaler();

    private CategorySoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        CategorySoapDO soapDO = (CategorySoapDO) soapObject;
        CategoryDO rmiDO = new CategoryDO();
        // The id is wrapped with no null check, unlike the parent id below, so the SOAP object
        // must carry an id.
        rmiDO.setId(new CategoryKey(soapDO.getId()));
        rmiDO.setParentId(soapDO.getParentId() == null ? null : new CategoryKey(soapDO.getParentId()));
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CategoryDO rmiDO = (CategoryDO) rmiObject;
        CategorySoapDO soapDO = new CategorySoapDO();
        // A null parent key becomes a null parentId rather than a call to getGuid.
        soapDO.setParentId(rmiDO.getParentId() == null ? null : rmiDO.getParentId().getGuid());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // Unlike soapToRmi, this method sets no id itself; the remaining fields are left to
        // ObjectSoapDOMarshaler.protectedRmiToSoap.
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
