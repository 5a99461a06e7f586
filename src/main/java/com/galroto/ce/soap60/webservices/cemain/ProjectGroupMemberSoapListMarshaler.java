/*
 * Turns a server member list into the group member SOAP list through a shared instance. It hands
 * the per-row copying to ProjectMemberSoapListMarshaler.rows, so the project marshaler and the
 * group marshaler cannot drift apart in how rows are built.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectMemberList;

/**
 * Converts the members of a project group to a ProjectGroupMemberSoapList, with the rows of
 * project members; the reverse direction always throws.
 */
public class ProjectGroupMemberSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ProjectGroupMemberSoapListMarshaler();

    private ProjectGroupMemberSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Clients only receive these lists, so sending one back fails with
        // SoapMarshalingException.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectGroupMemberSoapList soapList = new ProjectGroupMemberSoapList();
        // The input must be a ProjectMemberList, or the cast throws ClassCastException. For the
        // same input, this list and ProjectMemberSoapList end up with rows of identical content.
        soapList.setDataRows(ProjectMemberSoapListMarshaler.rows((ProjectMemberList) rmiObject));
        return soapList;
    }
}
