/*
 * Converts a server-side planning folder summary into its SOAP form, in one direction only. The
 * two-argument rmiToSoap reads the first row of a PlanningFolderSummaryList. It copies the
 * per-priority actual, remaining, estimated, story point and open figures, along with totals,
 * dates, capacity and status. It also computes three effort totals and turns keys and paths into
 * strings. It then passes the separately supplied folder object to the inherited folder copy. The
 * SOAP-to-server method and the one-argument rmiToSoap both throw, so callers must use the
 * two-argument form.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow;

public class PlanningFolderSummary4SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Created once when the class loads; with the constructor private, getInstance always returns
     * this same object.
     */
    private static PlanningFolderSummary4SoapDOMarshaler smInstance =
        new PlanningFolderSummary4SoapDOMarshaler();

    private PlanningFolderSummary4SoapDOMarshaler() {
    }

    public static PlanningFolderSummary4SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Always throws: the summary is only ever produced for clients, never read back from them.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
            "PlanningFolderSummary4SoapDO is a data structure that should never be marshaled to the server!");
    }

    /**
     * rmiObject must be a PlanningFolderSummaryList and folderObject the folder whose common
     * fields go into the result; this method copies the summary row, while the superclass copies
     * the folder part from folderObject.
     */
    public Object rmiToSoap(Object rmiObject, Object folderObject) throws SoapMarshalingException {
        PlanningFolderSummaryList summaryList = (PlanningFolderSummaryList)rmiObject;
        // Only the first row is read, so the list must hold at least one row; any further rows are
        // ignored.
        PlanningFolderSummaryRow rmiDO = (PlanningFolderSummaryRow)summaryList.get(0);
        PlanningFolderSummary4SoapDO soapDO = new PlanningFolderSummary4SoapDO();
        
        soapDO.setActualPriority0(rmiDO.getActualPriority0());
        soapDO.setActualPriority1(rmiDO.getActualPriority1());
        soapDO.setActualPriority2(rmiDO.getActualPriority2());
        soapDO.setActualPriority3(rmiDO.getActualPriority3());
        soapDO.setActualPriority4(rmiDO.getActualPriority4());
        soapDO.setActualPriority5(rmiDO.getActualPriority5());
        // The actual effort total is the sum of the six per-priority values, e.g. 2, 0, 3, 0, 1
        // and 4 give 10; the remaining and estimated totals below are built the same way.
        soapDO.setActualEffortSummary(rmiDO.getActualPriority0() +  rmiDO.getActualPriority1() +
                        	    rmiDO.getActualPriority2() +  rmiDO.getActualPriority3() +
                        	    rmiDO.getActualPriority4() +  rmiDO.getActualPriority5());

        soapDO.setRemainingPriority0(rmiDO.getRemainingPriority0());
        soapDO.setRemainingPriority1(rmiDO.getRemainingPriority1());
        soapDO.setRemainingPriority2(rmiDO.getRemainingPriority2());
        soapDO.setRemainingPriority3(rmiDO.getRemainingPriority3());
        soapDO.setRemainingPriority4(rmiDO.getRemainingPriority4());
        soapDO.setRemainingPriority5(rmiDO.getRemainingPriority5());
        soapDO.setRemainingEffortSummary(rmiDO.getRemainingPriority0() +  rmiDO.getRemainingPriority1() +
                        	            rmiDO.getRemainingPriority2() +  rmiDO.getRemainingPriority3() +
                        	            rmiDO.getRemainingPriority4() +  rmiDO.getRemainingPriority5());
                        	            

        soapDO.setEstimatedPriority0(rmiDO.getEstimatedPriority0());
        soapDO.setEstimatedPriority1(rmiDO.getEstimatedPriority1());
        soapDO.setEstimatedPriority2(rmiDO.getEstimatedPriority2());
        soapDO.setEstimatedPriority3(rmiDO.getEstimatedPriority3());
        soapDO.setEstimatedPriority4(rmiDO.getEstimatedPriority4());
        soapDO.setEstimatedPriority5(rmiDO.getEstimatedPriority5());
        soapDO.setEstimatedEffortSummary(rmiDO.getEstimatedPriority0() +  rmiDO.getEstimatedPriority1() +
                        	            rmiDO.getEstimatedPriority2() +  rmiDO.getEstimatedPriority3() +
                        	            rmiDO.getEstimatedPriority4() +  rmiDO.getEstimatedPriority5());

        // Story points and open counts are copied per priority, and no summed total is set for
        // them here.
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

        soapDO.setTotalOpen(rmiDO.getTotalOpen());
        soapDO.setTotalClosed(rmiDO.getTotalClosed());
        
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        
        soapDO.setCapacity(rmiDO.getCapacity());
        soapDO.setPointsCapacity(rmiDO.getPointsCapacity());
        
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        
        // The tracker unit key is sent as its GUID string; when the key is absent, the field keeps
        // whatever value a new SOAP object starts with.
        if (rmiDO.getTrackerUnitId() != null) {
            soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        }

        // Release id and path are first reset to null, so a missing key or path is sent as an
        // explicit null.
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }

        soapDO.setReleasePath(null);
        if (rmiDO.getReleasePath() != null) {
            // The path object is flattened to its path string for the SOAP side.
            soapDO.setReleasePath(rmiDO.getReleasePath().getPathString());
        }
        
        soapDO.setOpenPoints(rmiDO.getOpenPoints());
        soapDO.setClosedPoints(rmiDO.getClosedPoints());
        
        soapDO.setBurndownViewMode(rmiDO.getBurndownViewMode());
       
        // final step of copying data from the RmiDO to the 4SoapDO happens in this call.
        // let the superclass do its magic (copies methods inherited from the parent class
        // - folder's data from the RmiDO to the 4SoapDO)
        super.protectedRmiToSoap(soapDO, folderObject);

        // return the 4SoapDO with all the data copied properly
        return soapDO;
    }
    
    /**
     * Always throws, since the summary cannot be built without the folder object that the
     * two-argument form takes.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
    	throw new SoapMarshalingException("This method has not been implemented!");
    }

}
