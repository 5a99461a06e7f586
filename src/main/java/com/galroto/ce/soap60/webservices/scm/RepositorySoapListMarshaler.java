/*
 * Builds one RepositorySoapRow per server repository row, in iteration order. Ids are sent as GUID
 * strings and text fields are copied as they are. A row has no viewer URL or flags; only
 * RepositorySoapDO carries those. Callers reach the single instance through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.RepositoryList;
import com.vasoftware.sf.server.services.scm.RepositoryRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a repository list to a RepositorySoapList, row by row; the reverse direction throws.
 */
public class RepositorySoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static SoapMarshaler smInstance = new RepositorySoapListMarshaler();

    private RepositorySoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<RepositorySoapRow> soapRows = new ArrayList<RepositorySoapRow>();
        // The argument must be a RepositoryList. Any other type fails here with a
        // ClassCastException.
        for (RepositoryRow rmiRow : (RepositoryList) rmiObject) {
            RepositorySoapRow soapRow = new RepositorySoapRow();
            // The repository, project and system ids are each reduced to a GUID string.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
            // The repository path is stored under the name repositoryDirectory.
            soapRow.setRepositoryDirectory(rmiRow.getRepositoryPath());
            soapRow.setSystemId(rmiRow.getSystemId().getGuid());
            soapRow.setSystemTitle(rmiRow.getSystemTitle());
            soapRow.setScmAdapterName(rmiRow.getScmAdapterName());
            soapRows.add(soapRow);
        }
        RepositorySoapList soapList = new RepositorySoapList();
        // The array is sized exactly to the row count, so an empty repository list yields a
        // zero-length array, never null.
        soapList.setDataRows(soapRows.toArray(new RepositorySoapRow[soapRows.size()]));
        return soapList;
    }
}
