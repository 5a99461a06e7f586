package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.TrackerDO;

/**
 * Singleton marshaler between TrackerDO and TrackerSoapDO: the folder fields and the icon. A
 * TrackerDO made from one leaves the tracker's unit, autosum setting and assignment as they are.
 */
public class TrackerSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new TrackerSoapDOMarshaler();

    private TrackerSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Accepts any TrackerSoapDO subclass. This method itself reads only the icon and hands the
     * folder fields to FolderSoapDOMarshaler.
     */
    public Object soapToRmi(Object object) throws SoapMarshalingException {
        TrackerSoapDO soapDO = (TrackerSoapDO) object;
        TrackerDO rmiDO = new TrackerDO();
        rmiDO.setIcon(soapDO.getIcon());
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Always returns the plain TrackerSoapDO form, even for a TrackerDO that has a unit or
     * assignments.
     */
    public Object rmiToSoap(Object object) throws SoapMarshalingException {
        TrackerDO rmiDO = (TrackerDO) object;
        TrackerSoapDO soapDO = new TrackerSoapDO();
        soapDO.setIcon(rmiDO.getIcon());
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
