/*
 * Builds the base PlanningFolderSummarySoapDO by first producing the second form through the
 * PlanningFolderSummary2SoapDOMarshaler singleton, then passing that object with a new
 * PlanningFolderSummarySoapDO to SoapBeans.copy. The second form extends this base class and adds
 * only trackerUnitId, which the base class does not declare. Only the two-argument rmiToSoap does
 * work; the one-argument form and soapToRmi always throw, and one eager instance serves all
 * callers.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Marshals a PlanningFolderSummaryList and the folder to a PlanningFolderSummarySoapDO, the
 * PlanningFolderSummary2 form less the unit. RMI TO SOAP ONLY!
 */
public class PlanningFolderSummarySoapDOMarshaler extends AbstractSoapMarshaler {
    private static PlanningFolderSummarySoapDOMarshaler smInstance = new PlanningFolderSummarySoapDOMarshaler();

    private PlanningFolderSummarySoapDOMarshaler() {
    }

    public static PlanningFolderSummarySoapDOMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("PlanningFolderSummarySoapDO is a data structure that should never "
                                          + "be marshaled to the server!");
    }

    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolderSummary2SoapDOMarshaler.getInstance().rmiToSoap(rmiObject, folderObject),
                              new PlanningFolderSummarySoapDO());
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
