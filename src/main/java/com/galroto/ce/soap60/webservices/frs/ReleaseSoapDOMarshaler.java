/*
 * Converts releases in both directions between ReleaseDO and ReleaseSoapDO. It copies status and
 * maturity itself, then passes both objects to the inherited FolderSoapDOMarshaler step. One
 * shared instance comes from getInstance.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.frs.ReleaseDO;

/**
 * @see com.vasoftware.sf.server.services.frs.ReleaseDO
 */
public class ReleaseSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new ReleaseSoapDOMarshaler();

    private ReleaseSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Any object other than a ReleaseSoapDO raises ClassCastException, and null fails at the
        // first getter.
        ReleaseSoapDO soapDO = (ReleaseSoapDO) soapObject;
        ReleaseDO rmiDO = new ReleaseDO();
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setMaturity(soapDO.getMaturity());
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReleaseDO rmiDO = (ReleaseDO) rmiObject;
        ReleaseSoapDO soapDO = new ReleaseSoapDO();
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setMaturity(rmiDO.getMaturity());
        // Same order as soapToRmi: the release fields are set first, then the inherited step runs.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
