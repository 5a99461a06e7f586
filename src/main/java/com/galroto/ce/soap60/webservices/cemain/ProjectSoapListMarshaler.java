/*
 * Converts a server project list into SOAP rows, one row per project. The project group list
 * marshaler calls into this class and reuses the rows it builds. Only a few summary fields are
 * copied for each project, not the full object fields.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a project list to a ProjectSoapList, row by row; the reverse direction always throws.
 */
public class ProjectSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ProjectSoapListMarshaler();

    private ProjectSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<ProjectSoapRow> soapRows = new ArrayList<ProjectSoapRow>();
        // The input must be a ProjectList. Rows keep its iteration order, and an empty list gives
        // a zero-length array, not null.
        for (ProjectRow rmiRow : (ProjectList) rmiObject) {
            ProjectSoapRow soapRow = new ProjectSoapRow();
            // Each project must have a non-null id and path, since getGuid and getPathString are
            // called on them directly. Description and title are copied as they are, null
            // included.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setPath(rmiRow.getPath().getPathString());
            soapRow.setCreatedDate(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        ProjectSoapList soapList = new ProjectSoapList();
        // The array is sized to the collected rows; for example, two projects yield a two-element
        // array.
        soapList.setDataRows(soapRows.toArray(new ProjectSoapRow[soapRows.size()]));
        return soapList;
    }
}
