/*
 * Singleton that turns a summary list and a folder row into a PlanningFolderSummary4SoapRow. It
 * takes the fourth-form object from the PlanningFolderSummary4SoapDOMarshaler singleton and hands
 * it with a fresh row to SoapBeans.copy. Its static getInstance hides the parent's and returns
 * this class's own instance; the other conversions are inherited and throw.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Marshals a PlanningFolderSummaryList and the PlanningFolderRow of its folder to a
 * PlanningFolderSummary4SoapRow. RMI TO SOAP ONLY!
 */
public class PlanningFolderSummary4SoapRowMarshaler extends PlanningFolderSummarySoapRowMarshaler {
    private static PlanningFolderSummary4SoapRowMarshaler smInstance = new PlanningFolderSummary4SoapRowMarshaler();

    private PlanningFolderSummary4SoapRowMarshaler() {
    }

    public static PlanningFolderSummary4SoapRowMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object summaryList, Object folderRow) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolderSummary4SoapDOMarshaler.getInstance().rmiToSoap(summaryList, folderRow),
                              new PlanningFolderSummary4SoapRow());
    }
}
