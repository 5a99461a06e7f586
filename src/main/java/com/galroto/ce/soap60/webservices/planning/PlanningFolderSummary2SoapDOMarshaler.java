/*
 * Builds a PlanningFolderSummary2SoapDO from the first row of a planning folder summary list
 * together with a separate folder object. Only the two-argument rmiToSoap does any work; soapToRmi
 * and the one-argument rmiToSoap both throw SoapMarshalingException. The row supplies per-priority
 * figures, for priorities 0 to 5, of actual, remaining and estimated effort, story points and open
 * items. From these the method computes three effort totals. Dates, capacity, status, tracker
 * unit, release and points also come from the row. The folder object is passed last to the
 * parent's protectedRmiToSoap, which fills the shared folder fields.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow;

/**
 * Marshalling between PlanningFolderSummaryList and PlanningFolderSummary2SoapDO.
 */
public class PlanningFolderSummary2SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * The only instance. It is created at class load and returned by getInstance.
     */
    private static PlanningFolderSummary2SoapDOMarshaler smInstance = new PlanningFolderSummary2SoapDOMarshaler();

    /**
     * Constructor.
     */
    private PlanningFolderSummary2SoapDOMarshaler() {
        super();
    }

    /**
     * Returns the one and only instance of this singleton class.
     */
    public static PlanningFolderSummary2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Summaries only flow from server to client, so every attempt to convert one back fails
        // here.
        throw new SoapMarshalingException("PlanningFolderSummary2SoapDO is a data structure that should never" +
                "be marshaled to the server!");
    }

    /**
     * Marshall the supplied data object.
     *
     * @param rmiObject - an object of type PlanningFolderSummaryList
     * @param folderObject - the folder whose fields are marshalled as well
     * @return PlanningFolderSummary2SoapDO marshalled form of the data
     * @throws SoapMarshalingException if a problem occurs
     */
    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException {
    	PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList)rmiObject;
    	// The list must hold at least one row; only the first is read, and any further rows are
    	// ignored.
    	PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow) summaryList.get(0);
    	
    	PlanningFolderSummary2SoapDO soapDO = new PlanningFolderSummary2SoapDO();
        soapDO.setActualPriority0(rmiDO.getActualPriority0());
        soapDO.setActualPriority1(rmiDO.getActualPriority1());
        soapDO.setActualPriority2(rmiDO.getActualPriority2());
        soapDO.setActualPriority3(rmiDO.getActualPriority3());
        soapDO.setActualPriority4(rmiDO.getActualPriority4());
        soapDO.setActualPriority5(rmiDO.getActualPriority5());
        // The actual effort total is summed here from the six per-priority values rather than
        // copied from the row. For example, values 1, 2, 0, 0, 3 and 0 give 6.
        soapDO.setActualEffortSummary(rmiDO.getActualPriority0() + rmiDO.getActualPriority1() + 
        	rmiDO.getActualPriority2() + rmiDO.getActualPriority3() + rmiDO.getActualPriority4() +
        	rmiDO.getActualPriority5()
        );
        
        soapDO.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapDO.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapDO.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapDO.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapDO.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapDO.setRemainingPriority5(rmiDO.getRemainingPriority5());
        // Remaining effort total, summed the same way over the six remaining values.
        soapDO.setRemainingEffortSummary(rmiDO.getRemainingPriority0() + rmiDO.getRemainingPriority1() + 
        	rmiDO.getRemainingPriority2() + rmiDO.getRemainingPriority3() + rmiDO.getRemainingPriority4() +
        	rmiDO.getRemainingPriority5()
        );
        
        soapDO.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapDO.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapDO.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapDO.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapDO.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapDO.setEstimatedPriority5(rmiDO.getEstimatedPriority5());
        // Estimated effort total, again the sum of the six estimated values.
        soapDO.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0() + rmiDO.getEstimatedPriority1() + 
        	rmiDO.getEstimatedPriority2() + rmiDO.getEstimatedPriority3() + rmiDO.getEstimatedPriority4() +
        	rmiDO.getEstimatedPriority5()
        );
        
        // Story points are copied per priority, but no story point total is computed here.
        soapDO.setStoryPointsPriority0(rmiDO.getStoryPointsPriority0());
        soapDO.setStoryPointsPriority1(rmiDO.getStoryPointsPriority1());
        soapDO.setStoryPointsPriority2(rmiDO.getStoryPointsPriority2());
        soapDO.setStoryPointsPriority3(rmiDO.getStoryPointsPriority3());
        soapDO.setStoryPointsPriority4(rmiDO.getStoryPointsPriority4());
        soapDO.setStoryPointsPriority5(rmiDO.getStoryPointsPriority5());
        
        soapDO.setOpenPriority0(rmiDO.getOpenPriority0());
        soapDO.setOpenPriority1(rmiDO.getOpenPriority1());
        soapDO.setOpenPriority2(rmiDO.getOpenPriority2());
        soapDO.setOpenPriority3(rmiDO.getOpenPriority3());
        soapDO.setOpenPriority4(rmiDO.getOpenPriority4());
        soapDO.setOpenPriority5(rmiDO.getOpenPriority5());
        // The open and closed totals are copied from the row, not summed from the per-priority
        // open counts above.
        soapDO.setTotalOpen(rmiDO.getTotalOpen());
        soapDO.setTotalClosed(rmiDO.getTotalClosed());
        
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        // The tracker unit GUID is set only when the row has a key; otherwise the setter is never
        // called.
        if (rmiDO.getTrackerUnitId() != null) {
            soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        }
        // The release id is cleared first so that a row without a release yields null; otherwise
        // the key's GUID string is used.
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }
        
        // The release path is sent as its path string, or as null when the row has none.
        soapDO.setReleasePath(null);
        if (rmiDO.getReleasePath() != null) {
            soapDO.setReleasePath(rmiDO.getReleasePath().getPathString());
        }
        
        // Open and closed points pass through unchanged. The parent call that follows reads the
        // separate folder object, not this row.
        soapDO.setOpenPoints(rmiDO.getOpenPoints());
        soapDO.setClosedPoints(rmiDO.getClosedPoints());
        
        // marshal the folder fields
        super.protectedRmiToSoap(soapDO, folderObject);

        return soapDO;
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The single-argument form cannot work, because the summary also needs the folder object.
        // Callers must use rmiToSoap(rmiObject, folderObject).
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
