/*
 * Converts planning folder data in both directions between the server PlanningFolderDO and
 * PlanningFolder3SoapDO. It follows the same steps as PlanningFolder2SoapDOMarshaler and also
 * copies pointsCapacity each way. Each direction fills the planning fields first and then runs the
 * inherited FolderSoapDOMarshaler step on the same objects. getInstance returns one shared
 * instance typed as this class.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

/**
 * Marshal PlanningFolderDO to PlanningFolder3SoapDO and vice versa
 *
 * @see PlanningFolder3SoapDO
 * @see com.vasoftware.sf.server.services.planning.PlanningFolderDO
 */
public class PlanningFolder3SoapDOMarshaler extends FolderSoapDOMarshaler
{
    /**
     * Created once at class load and shared by every caller; no per-call state is kept in fields.
     */
    private static PlanningFolder3SoapDOMarshaler smInstance = new PlanningFolder3SoapDOMarshaler();

    private PlanningFolder3SoapDOMarshaler()
    {
    }

    /**
     * Returns the concrete class type rather than SoapMarshaler, so callers can use it without a
     * cast.
     */
    public static PlanningFolder3SoapDOMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        PlanningFolder3SoapDO soapDO = (PlanningFolder3SoapDO) soapObject;
        PlanningFolderDO rmiDO = new PlanningFolderDO();
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setCapacity(soapDO.getCapacity());
        // Points capacity is copied next to the plain capacity, and the two are set separately.
        rmiDO.setPointsCapacity(soapDO.getPointsCapacity());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        // The release id stays null unless the SOAP object carries one.
        rmiDO.setReleaseId(null);
        if (soapDO.getReleaseId() != null) {
            rmiDO.setReleaseId(new ReleaseKey(soapDO.getReleaseId()));
        }
        // The release path is always null on the RMI object built here.
        rmiDO.setReleasePath(null);
        // The tracker unit id is always wrapped in a new TrackerUnitKey, with no null check.
        rmiDO.setTrackerUnitId(new TrackerUnitKey(soapDO.getTrackerUnitId()));
        // The inherited folder step fills the same new DO after the planning fields.
        super.protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }


    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;
        PlanningFolder3SoapDO soapDO = new PlanningFolder3SoapDO();
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        // Points capacity goes back to the SOAP DO as well, so a round trip keeps both capacity
        // values.
        soapDO.setPointsCapacity(rmiDO.getPointsCapacity());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }
        // getGuid is called without a null check, so the RMI DO must hold a tracker unit key.
        soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        // The inherited step gets the new SOAP DO and the original RMI object.
        super.protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
