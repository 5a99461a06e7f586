/*
 * Builds each VersionInformationSoapRow here from the server row's GUID string and version number,
 * with no separate row marshaler, then wraps the rows in an array. The private constructor leaves
 * the static instance from getInstance as the one to use.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.VersionInformationList;
import com.vasoftware.sf.server.services.core.VersionInformationRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the versions of the objects in a folder to a VersionInformationSoapList, row by row; the
 * reverse direction always throws.
 */
public class VersionInformationSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new VersionInformationSoapListMarshaler();

    private VersionInformationSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<VersionInformationSoapRow> soapRows = new ArrayList<VersionInformationSoapRow>();
        // Only a VersionInformationList passes the cast; any other argument throws
        // ClassCastException, and an empty list gives an empty array, not null.
        for (VersionInformationRow rmiRow : (VersionInformationList) rmiObject) {
            VersionInformationSoapRow soapRow = new VersionInformationSoapRow();
            // The id becomes the GUID string of the row's key; the version is copied unchanged, so
            // a version 3 row goes out as 3.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setVersion(rmiRow.getVersion());
            soapRows.add(soapRow);
        }
        VersionInformationSoapList soapList = new VersionInformationSoapList();
        soapList.setDataRows(soapRows.toArray(new VersionInformationSoapRow[soapRows.size()]));
        return soapList;
    }
}
