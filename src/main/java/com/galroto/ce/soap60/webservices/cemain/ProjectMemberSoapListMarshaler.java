/*
 * Converts project member lists for SOAP clients through a shared instance. The row copying lives
 * in a package-private static helper, which ProjectGroupMemberSoapListMarshaler also calls. That
 * way both member list types come out with rows built by the same code.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the members of a project to a ProjectMemberSoapList, row by row; the reverse direction
 * always throws.
 */
public class ProjectMemberSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ProjectMemberSoapListMarshaler();

    private ProjectMemberSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectMemberSoapList soapList = new ProjectMemberSoapList();
        // The input must be a ProjectMemberList. The helper below does the row-by-row copying.
        soapList.setDataRows(rows((ProjectMemberList) rmiObject));
        return soapList;
    }

    /**
     * The members as SOAP rows; the members of a project group take the same rows.
     */
    static ProjectMemberSoapRow[] rows(ProjectMemberList rmiList) {
        // Rows are collected in a growing list while the server list is iterated, then turned into
        // an array. An empty member list yields a zero-length array, never null.
        List<ProjectMemberSoapRow> soapRows = new ArrayList<ProjectMemberSoapRow>();
        // Rows come out in the order in which the server list is iterated.
        for (ProjectMemberRow rmiRow : rmiList) {
            ProjectMemberSoapRow soapRow = new ProjectMemberSoapRow();
            // Only the user name, full name and email are copied. The server's getUsername feeds
            // the SOAP row's setUserName.
            soapRow.setUserName(rmiRow.getUsername());
            soapRow.setFullName(rmiRow.getFullName());
            soapRow.setEmail(rmiRow.getEmail());
            soapRows.add(soapRow);
        }
        // The array is sized to the collected rows, so there is exactly one element per member;
        // for example, three members give an array of length 3.
        return soapRows.toArray(new ProjectMemberSoapRow[soapRows.size()]);
    }
}
