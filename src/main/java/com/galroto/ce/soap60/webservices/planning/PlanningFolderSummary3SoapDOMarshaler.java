/*
 * Produces a PlanningFolderSummary3SoapDO from the first row of a planning folder summary list
 * plus a separate folder object, in the server-to-SOAP direction only. soapToRmi and the
 * one-argument rmiToSoap always throw SoapMarshalingException. The two-argument rmiToSoap copies
 * per-priority figures for priorities 0 to 5: actual, remaining and estimated effort, story points
 * and open counts. It also adds up three effort totals. Dates, capacity, points capacity, status,
 * tracker unit, release and points are taken from the same row. The parent's protectedRmiToSoap
 * then fills the shared folder fields from the folder object.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow;

/**
 * Marshalling between PlanningFolderSummaryList and PlanningFolderSummary3SoapDO.
 */
public class PlanningFolderSummary3SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Eagerly created singleton. The constructor is private, so this is the only instance.
     */
    private static PlanningFolderSummary3SoapDOMarshaler smInstance = new PlanningFolderSummary3SoapDOMarshaler();

    /**
     * Constructor.
     */
    private PlanningFolderSummary3SoapDOMarshaler() {
        super();
    }

    /**
     * Returns the one and only instance of this singleton class.
     */
    public static PlanningFolderSummary3SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Converting a summary toward the server is refused on every call.
        throw new SoapMarshalingException("PlanningFolderSummary3SoapDO is a data structure that should never" +
                "be marshaled to the server!");
    }

    /**
     * Marshall the supplied data object.
     *
     * @param rmiObject - an object of type PlanningFolderSummaryList
     * @param folderObject - the folder whose fields are marshalled as well
     * @return PlanningFolderSummary3SoapDO marshalled form of the data
     * @throws SoapMarshalingException if a problem occurs
     */
    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException {
    	PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList)rmiObject;
    	// At least one row is required; only index 0 is used, and rows after it are ignored.
    	PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow) summaryList.get(0);
    	
    	PlanningFolderSummary3SoapDO soapDO = new PlanningFolderSummary3SoapDO();
        soapDO.setActualPriority0(rmiDO.getActualPriority0());
        soapDO.setActualPriority1(rmiDO.getActualPriority1());
        soapDO.setActualPriority2(rmiDO.getActualPriority2());
        soapDO.setActualPriority3(rmiDO.getActualPriority3());
        soapDO.setActualPriority4(rmiDO.getActualPriority4());
        soapDO.setActualPriority5(rmiDO.getActualPriority5());
        // The actual effort total is computed rather than copied: it is the sum of the six actual
        // values. For instance, 4, 0, 1, 0, 0 and 2 gives 7.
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
        // Remaining effort total, the sum of the six remaining values.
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
        // Estimated effort total, the sum of the six estimated values.
        soapDO.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0() + rmiDO.getEstimatedPriority1() + 
        	rmiDO.getEstimatedPriority2() + rmiDO.getEstimatedPriority3() + rmiDO.getEstimatedPriority4() +
        	rmiDO.getEstimatedPriority5()
        );
        
        // Story points are copied per priority only; no total is derived for them.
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
        // Total open and total closed come straight from the row; they are not recomputed from the
        // open counts above.
        soapDO.setTotalOpen(rmiDO.getTotalOpen());
        soapDO.setTotalClosed(rmiDO.getTotalClosed());
        
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        // Points capacity is copied next to the effort capacity.
        soapDO.setPointsCapacity(rmiDO.getPointsCapacity());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        // The tracker unit GUID is set only when a key is present; otherwise the setter is
        // skipped.
        if (rmiDO.getTrackerUnitId() != null) {
            soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        }
        // The release id is reset to null, then replaced by the key's GUID when the row has a
        // release.
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }
        
        // The release path becomes its path string, or stays null when the row carries no path.
        soapDO.setReleasePath(null);
        if (rmiDO.getReleasePath() != null) {
            soapDO.setReleasePath(rmiDO.getReleasePath().getPathString());
        }
        
        // Open and closed points are copied as they are. The parent call below uses the folder
        // object, not this row.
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
        // Not usable on its own, because the folder object is also required. Callers must use the
        // two-argument rmiToSoap.
        throw new SoapMarshalingException("This method has not been implemented!");
    }
}
