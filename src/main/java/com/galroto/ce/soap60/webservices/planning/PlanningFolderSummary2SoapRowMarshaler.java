/*
 * Singleton subclass of PlanningFolderSummarySoapRowMarshaler that overrides only the two-argument
 * rmiToSoap. It asks the PlanningFolderSummary2SoapDOMarshaler singleton for the summary object,
 * passes it with a new PlanningFolderSummary2SoapRow to SoapBeans.copy, and returns the result.
 * soapToRmi and the one-argument rmiToSoap are inherited and throw.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Marshals a PlanningFolderSummaryList and the PlanningFolderRow of its folder to a
 * PlanningFolderSummary2SoapRow. RMI TO SOAP ONLY!
 */
public class PlanningFolderSummary2SoapRowMarshaler extends PlanningFolderSummarySoapRowMarshaler {
    private static PlanningFolderSummary2SoapRowMarshaler smInstance = new PlanningFolderSummary2SoapRowMarshaler();

    private PlanningFolderSummary2SoapRowMarshaler() {
    }

    public static PlanningFolderSummary2SoapRowMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object summaryList, Object folderRow) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolderSummary2SoapDOMarshaler.getInstance().rmiToSoap(summaryList, folderRow),
                              new PlanningFolderSummary2SoapRow());
    }
}
