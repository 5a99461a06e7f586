/*
 * Copies a planning folder between the SOAP PlanningFolder4SoapDO and the server-side
 * PlanningFolderDO, in both directions. Each direction copies the planning fields: dates,
 * capacity, points capacity, status, status class, release, tracker unit and burndown view mode.
 * It then calls the FolderSoapDOMarshaler protected method to fill the generic folder fields on
 * the same pair. Release and tracker unit change form along the way: they are key objects on the
 * server side and GUID strings on the SOAP side.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

/**
 * Planning folder specific marshaler.
 */
public class PlanningFolder4SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * The only instance. The private constructor stops other code from creating more.
     */
    private static PlanningFolder4SoapDOMarshaler smInstance = new PlanningFolder4SoapDOMarshaler();


    /**
     * Constructor.
     */
    private PlanningFolder4SoapDOMarshaler() {
        super();
    }

    /**
     * Returns the one and only instance of this singleton class.
     */
    public static PlanningFolder4SoapDOMarshaler getInstance() {
        return smInstance;
    }


    // implement SoapMarshaler

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PlanningFolder4SoapDO soapPfDO = (PlanningFolder4SoapDO)soapObject;

        PlanningFolderDO rmiPfDO = new PlanningFolderDO();

        rmiPfDO.setEndDate(soapPfDO.getEndDate());
        rmiPfDO.setStartDate(soapPfDO.getStartDate());
        rmiPfDO.setCapacity(soapPfDO.getCapacity());
        rmiPfDO.setPointsCapacity(soapPfDO.getPointsCapacity());
        rmiPfDO.setStatus(soapPfDO.getStatus());
        rmiPfDO.setStatusClass(soapPfDO.getStatusClass());
        // The release is cleared first and replaced only when the SOAP object names one. A folder
        // without a release therefore reaches the server as null, never as a ReleaseKey built from
        // null.
        rmiPfDO.setReleaseId(null);
        if (soapPfDO.getReleaseId() != null) {
            rmiPfDO.setReleaseId(new ReleaseKey(soapPfDO.getReleaseId()));
        }
        // In this direction the release path is always sent as null; it is never read from the
        // SOAP object.
        rmiPfDO.setReleasePath(null);
        // Unlike the release id, the tracker unit id is wrapped without a null check, so whatever
        // value the SOAP object carries goes straight into the TrackerUnitKey constructor.
        rmiPfDO.setTrackerUnitId(new TrackerUnitKey(soapPfDO.getTrackerUnitId()));
        rmiPfDO.setBurndownViewMode(soapPfDO.getBurndownViewMode());
        // let parent set its props
        super.protectedSoapToRmi(soapObject, rmiPfDO);

        return rmiPfDO;
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PlanningFolderDO rmiPfDO = (PlanningFolderDO)rmiObject;

        PlanningFolder4SoapDO soapPfDO = new PlanningFolder4SoapDO();

        soapPfDO.setEndDate(rmiPfDO.getEndDate());
        soapPfDO.setStartDate(rmiPfDO.getStartDate());
        soapPfDO.setCapacity(rmiPfDO.getCapacity());
        soapPfDO.setPointsCapacity(rmiPfDO.getPointsCapacity());
        soapPfDO.setStatus(rmiPfDO.getStatus());
        soapPfDO.setStatusClass(rmiPfDO.getStatusClass());
        // Same null-then-fill pattern as the reverse direction: a missing ReleaseKey leaves the
        // SOAP release id null, otherwise its GUID string is used.
        soapPfDO.setReleaseId(null);
        if (rmiPfDO.getReleaseId() != null) {
            soapPfDO.setReleaseId(rmiPfDO.getReleaseId().getGuid());
        }
        // The PlanningFolderDO must carry a tracker unit key, because getGuid is called on it
        // without a null check.
        soapPfDO.setTrackerUnitId(rmiPfDO.getTrackerUnitId().getGuid());
        soapPfDO.setBurndownViewMode(rmiPfDO.getBurndownViewMode());
        
        // let parent set its props
        super.protectedRmiToSoap(soapPfDO, rmiObject);

        return soapPfDO;
    }
}
