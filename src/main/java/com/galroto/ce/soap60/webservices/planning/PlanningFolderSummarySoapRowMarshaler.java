package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Marshals a PlanningFolderSummaryList and the PlanningFolderRow of its folder to a
 * PlanningFolderSummarySoapRow, which holds what the PlanningFolderSummarySoapDO holds. The forms
 * 2 to 4 extend it. RMI TO SOAP ONLY!
 */
public class PlanningFolderSummarySoapRowMarshaler extends AbstractSoapMarshaler {
    private static PlanningFolderSummarySoapRowMarshaler smInstance = new PlanningFolderSummarySoapRowMarshaler();

    /**
     * Protected so forms 2 to 4 can extend it. Each form inherits soapToRmi and the one-argument
     * rmiToSoap, and both of those always throw.
     */
    protected PlanningFolderSummarySoapRowMarshaler() {
    }

    public static PlanningFolderSummarySoapRowMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("This method has not been implemented!");
    }

    /**
     * Both arguments pass straight to the summary DO marshaler. Its result is then copied into a
     * fresh row.
     */
    public Object rmiToSoap(Object summaryList, Object folderRow) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolderSummarySoapDOMarshaler.getInstance().rmiToSoap(summaryList, folderRow),
                              new PlanningFolderSummarySoapRow());
    }
}
