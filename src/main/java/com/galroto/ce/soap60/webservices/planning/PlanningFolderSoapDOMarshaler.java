package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.types.ReleaseKey;

/**
 * Marshal PlanningFolderDO to PlanningFolderSoapDO, the PlanningFolder2 form less the unit, and
 * back; a PlanningFolderDO made from one has no unit, points capacity or burndown mode.
 */
public class PlanningFolderSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new PlanningFolderSoapDOMarshaler();

    private PlanningFolderSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PlanningFolderSoapDO soapDO = (PlanningFolderSoapDO) soapObject;
        PlanningFolderDO rmiDO = new PlanningFolderDO();
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setCapacity(soapDO.getCapacity());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        rmiDO.setReleaseId(soapDO.getReleaseId() == null ? null : new ReleaseKey(soapDO.getReleaseId()));
        super.protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(rmiObject),
                              new PlanningFolderSoapDO());
    }
}
