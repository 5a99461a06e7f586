/*
 * Builds a row by converting with PlanningFolder4SoapDOMarshaler, then passing the resulting bean
 * and a new PlanningFolder4SoapRow to SoapBeans.copy and returning its result. The row extends
 * that bean, so the two share every property. One shared instance is reached through getInstance.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Converts one PlanningFolderRow into a PlanningFolder4SoapRow. RMI TO SOAP ONLY!
 */
public class PlanningFolder4SoapRowMarshaler extends PlanningFolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new PlanningFolder4SoapRowMarshaler();

    private PlanningFolder4SoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolder4SoapDOMarshaler.getInstance().rmiToSoap(rmiObject),
                              new PlanningFolder4SoapRow());
    }
}
