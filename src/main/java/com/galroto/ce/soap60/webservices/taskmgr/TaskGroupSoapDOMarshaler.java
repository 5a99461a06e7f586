package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;

/**
 * Converts a task group to a TaskGroupSoapDO; groups are changed through their fields, so the
 * reverse direction always throws.
 */
public class TaskGroupSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * This class holds no state, so one shared instance serves every caller.
     */
    private static SoapMarshaler smInstance = new TaskGroupSoapDOMarshaler();

    private TaskGroupSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("TaskGroup marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TaskGroupSoapDO soapDO = new TaskGroupSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    /**
     * Fills a TaskGroupSoapDO, or a TaskGroupSoapRow, with the group's folder fields.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // This override only calls super. Declaring the method in this package lets
        // TaskGroupSoapListMarshaler call this protected method, even though it is not a subclass.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
