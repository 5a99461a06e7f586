package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Converts one PlanningFolderRow into a PlanningFolderSoapRow, which holds what the folder's
 * PlanningFolderSoapDO holds. The forms 2 to 4 extend it. RMI TO SOAP ONLY!
 */
public class PlanningFolderSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PlanningFolderSoapRowMarshaler();

    /**
     * This constructor is protected, not private, so subclasses may extend this singleton.
     */
    protected PlanningFolderSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Builds the folder's DO first, then copies its values into a fresh PlanningFolderSoapRow.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiObject),
                              new PlanningFolderSoapRow());
    }
}
