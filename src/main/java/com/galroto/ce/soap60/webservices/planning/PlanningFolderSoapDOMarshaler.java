package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.tracker.SoapBeans;

/**
 * Marshal PlanningFolderDO to PlanningFolderSoapDO, the PlanningFolder2 form less the unit, and
 * back; a PlanningFolderDO made from one has no unit, points capacity or burndown mode.
 */
public class PlanningFolderSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PlanningFolderSoapDOMarshaler();

    private PlanningFolderSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * The bean is first copied into a new PlanningFolder2SoapDO so that one marshaler serves every
     * form. The tracker unit on that copy starts as null.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        return PlanningFolder2SoapDOMarshaler.getInstance().soapToRmi(SoapBeans.copy(soapObject,
                                                                                     new PlanningFolder2SoapDO()));
    }

    /**
     * Converts to the PlanningFolder2 form, then copies the result into the base bean, which has
     * no field for the unit.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        return SoapBeans.copy(PlanningFolder2SoapDOMarshaler.getInstance().rmiToSoap(rmiObject),
                              new PlanningFolderSoapDO());
    }
}
