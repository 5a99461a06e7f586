/*
 * Converts a RoleGroupList into a RoleGroupSoapList by passing each RoleGroupRow through
 * RoleGroupSoapRowMarshaler and collecting the results in iteration order. The SOAP-to-server
 * direction always throws SoapMarshalingException. getInstance returns a new instance on each
 * call. After the row array is set, the superclass step runs on the same pair of objects.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler between RoleGroupList and RoleGroupSoapList objects.
 * 
 */
public class RoleGroupSoapListMarshaler extends AbstractSoapMarshaler {

    private static final String     WILDCARD_RESOURCE = "*";

    private UserSessionKey          mSessionKey;

    private ProjectPath             mProjectPath;

    private RoleGroupSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return new RoleGroupSoapListMarshaler();
    }

    public Object soapToRmi(Object obj) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object object) throws SoapMarshalingException {
        RoleGroupSoapList list = new RoleGroupSoapList();
        // The argument must be a RoleGroupList, or this cast throws ClassCastException.
        RoleGroupList groups = (RoleGroupList) object;

        protectedRmiToSoap(list, groups);

        return list;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleGroupSoapList rgs = (RoleGroupSoapList) soapObject;
        RoleGroupList rmiList = (RoleGroupList) rmiObject;
        RoleGroupRow rmiItem;
        RoleGroupSoapRow row;
        SoapMarshaler marshaler;
        Iterator iter = rmiList.iterator();
        List<RoleGroupSoapRow> soapList = new ArrayList<RoleGroupSoapRow>();
        while (iter.hasNext()) {
            rmiItem = (RoleGroupRow) iter.next();
            // Per-row field mapping is delegated to RoleGroupSoapRowMarshaler, so changes to the
            // row format belong there, not here.
            marshaler = RoleGroupSoapRowMarshaler.getInstance();
            row = (RoleGroupSoapRow) marshaler.rmiToSoap(rmiItem);
            soapList.add(row);
        }

        // An empty group list produces a zero-length array, so the SOAP list never gets null rows.
        RoleGroupSoapRow[] rows = soapList.toArray(new RoleGroupSoapRow[] {});
        rgs.setDataRows(rows);
        
        
        // The superclass step runs only after the data rows have been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Returns false, matching the other list marshalers in this package.
     */
    public boolean isStateless() {
        return false;
    }
}
