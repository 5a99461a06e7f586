/*
 * Converts packages in both directions between the server's PackageDO and PackageSoapDO. It copies
 * status and the published flag itself and leaves the rest to the inherited FolderSoapDOMarshaler
 * steps. One instance is shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.frs.PackageDO;

/**
 * @see com.vasoftware.sf.server.services.frs.PackageDO
 */
public class PackageSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new PackageSoapDOMarshaler();

    private PackageSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Any argument that is not a PackageSoapDO raises ClassCastException here.
        PackageSoapDO soapDO = (PackageSoapDO) soapObject;
        PackageDO rmiDO = new PackageDO();
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setIsPublished(soapDO.getIsPublished());
        // Called after the two package fields are set, mirroring rmiToSoap, which sets the same
        // fields before protectedRmiToSoap.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PackageDO rmiDO = (PackageDO) rmiObject;
        PackageSoapDO soapDO = new PackageSoapDO();
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setIsPublished(rmiDO.getIsPublished());
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
