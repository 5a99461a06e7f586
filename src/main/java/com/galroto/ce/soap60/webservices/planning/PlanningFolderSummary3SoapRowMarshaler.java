/*
 * Singleton that turns a summary list and a folder row into a PlanningFolderSummary3SoapRow. It
 * gets the third-form object from the PlanningFolderSummary3SoapDOMarshaler singleton and copies
 * it into a new row through SoapBeans.copy. getInstance returns the concrete type, so the
 * two-argument rmiToSoap is callable without a cast; the other conversions are inherited and
 * throw.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Marshals a PlanningFolderSummaryList and the PlanningFolderRow of its folder to a
 * PlanningFolderSummary3SoapRow. RMI TO SOAP ONLY!
 */
public class PlanningFolderSummary3SoapRowMarshaler extends PlanningFolderSummarySoapRowMarshaler {
    private static PlanningFolderSummary3SoapRowMarshaler smInstance = new PlanningFolderSummary3SoapRowMarshaler();

    private PlanningFolderSummary3SoapRowMarshaler() {
    }

    public static PlanningFolderSummary3SoapRowMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object summaryList, Object folderRow) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolderSummary3SoapDOMarshaler.getInstance().rmiToSoap(summaryList, folderRow),
                              new PlanningFolderSummary3SoapRow());
    }
}
