/*
 * Builds a PackageSoapList from a server PackageList by copying each PackageDO into a
 * PackageSoapRow at the same index. The shared instance comes from getInstance, and the reverse
 * direction always throws.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.PackageDO;
import com.vasoftware.sf.server.services.frs.PackageList;

/**
 * Converts a PackageList to a PackageSoapList, row by row. RMI TO SOAP ONLY!
 */
public class PackageSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PackageSoapListMarshaler();

    private PackageSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PackageList rmiList = (PackageList) rmiObject;
        // Sized from the list before copying, so an empty list yields a zero-length array, never
        // null; a list of two packages fills indices 0 and 1.
        PackageSoapRow[] soapRows = new PackageSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            PackageDO rmiRow = rmiList.get(i);
            soapRows[i] = new PackageSoapRow();
            // The id is the GUID string of the package's id object; a null id makes this line
            // throw NullPointerException.
            soapRows[i].setId(rmiRow.getId().getGuid());
            soapRows[i].setTitle(rmiRow.getTitle());
            soapRows[i].setDescription(rmiRow.getDescription());
            soapRows[i].setStatus(rmiRow.getStatus());
            soapRows[i].setIsPublished(rmiRow.getIsPublished());
        }
        PackageSoapList soapList = new PackageSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
