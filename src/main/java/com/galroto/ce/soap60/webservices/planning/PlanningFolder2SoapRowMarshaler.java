/*
 * Builds a row by converting with PlanningFolder2SoapDOMarshaler, then passing the resulting bean
 * and a new PlanningFolder2SoapRow to SoapBeans.copy and returning its result. The row extends
 * that bean, so the two share every property. One shared instance is reached through getInstance.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Converts one PlanningFolderRow into a PlanningFolder2SoapRow. RMI TO SOAP ONLY!
 */
public class PlanningFolder2SoapRowMarshaler extends PlanningFolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new PlanningFolder2SoapRowMarshaler();

    private PlanningFolder2SoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(rmiObject),
                              new PlanningFolder2SoapRow());
    }
}
