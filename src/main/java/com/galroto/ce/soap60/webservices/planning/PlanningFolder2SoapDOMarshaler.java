/*
 * Converts planning folder data in both directions between the server PlanningFolderDO and
 * PlanningFolder2SoapDO. Each direction copies the planning fields: dates, capacity, status,
 * status class, release and tracker unit. The inherited FolderSoapDOMarshaler step then runs on
 * the same pair of objects. One shared instance is returned by getInstance.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

/**
 * Marshal PlanningFolderDO to PlanningFolder2SoapDO and vice versa
 *
 * @see PlanningFolder2SoapDO
 * @see com.vasoftware.sf.server.services.planning.PlanningFolderDO
 */
public class PlanningFolder2SoapDOMarshaler extends FolderSoapDOMarshaler
{
    /**
     * Created once when the class loads; the class has no fields of its own, so the shared
     * instance carries no per-call state.
     */
    private static SoapMarshaler smInstance = new PlanningFolder2SoapDOMarshaler();

    private PlanningFolder2SoapDOMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        PlanningFolder2SoapDO soapDO = (PlanningFolder2SoapDO) soapObject;
        PlanningFolderDO rmiDO = new PlanningFolderDO();
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setCapacity(soapDO.getCapacity());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        // The release id is reset to null and replaced with a ReleaseKey only when the SOAP side
        // has one.
        rmiDO.setReleaseId(null);
        if (soapDO.getReleaseId() != null) {
            rmiDO.setReleaseId(new ReleaseKey(soapDO.getReleaseId()));
        }
        // The release path is always null on the RMI object built here, whatever the SOAP object
        // holds.
        rmiDO.setReleasePath(null);
        // The tracker unit id is wrapped in a TrackerUnitKey with no null check, unlike the
        // release id.
        rmiDO.setTrackerUnitId(new TrackerUnitKey(soapDO.getTrackerUnitId()));
        // The inherited folder step runs on the new DO after the planning fields are set.
        super.protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }


    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;
        PlanningFolder2SoapDO soapDO = new PlanningFolder2SoapDO();
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setCapacity(rmiDO.getCapacity());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setReleaseId(null);
        if (rmiDO.getReleaseId() != null) {
            // A null release key leaves releaseId null on the SOAP side.
            soapDO.setReleaseId(rmiDO.getReleaseId().getGuid());
        }
        // getGuid is called without a null check, so the RMI DO must carry a tracker unit key
        // here.
        soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        // The inherited step gets the new SOAP DO and the original RMI object.
        super.protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
