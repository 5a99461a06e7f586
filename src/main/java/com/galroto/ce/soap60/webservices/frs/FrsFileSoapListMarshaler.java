/*
 * Builds an FrsFileSoapList from a server FrsFileList by copying each FrsFileDO into a new
 * FrsFileSoapRow, keeping index order. One instance is shared through getInstance, and the
 * opposite direction always throws.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.FrsFileDO;
import com.vasoftware.sf.server.services.frs.FrsFileList;

/**
 * Converts a FrsFileList to a FrsFileSoapList, row by row. RMI TO SOAP ONLY!
 */
public class FrsFileSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new FrsFileSoapListMarshaler();

    private FrsFileSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        FrsFileList rmiList = (FrsFileList) rmiObject;
        // The array is sized from the list up front, so an empty list gives a zero-length array
        // rather than null; for three files the loop runs for i = 0, 1 and 2.
        FrsFileSoapRow[] soapRows = new FrsFileSoapRow[rmiList.size()];
        for (int i = 0; i < soapRows.length; i++) {
            FrsFileDO rmiRow = rmiList.get(i);
            soapRows[i] = new FrsFileSoapRow();
            // The row id is the GUID string of the file's id object; a file whose id is null
            // throws NullPointerException here.
            soapRows[i].setId(rmiRow.getId().getGuid());
            soapRows[i].setTitle(rmiRow.getTitle());
            soapRows[i].setFilename(rmiRow.getFilename());
            soapRows[i].setMimeType(rmiRow.getMimeType());
            soapRows[i].setSize(rmiRow.getSize());
            soapRows[i].setStatus(rmiRow.getStatus());
        }
        FrsFileSoapList soapList = new FrsFileSoapList();
        soapList.setDataRows(soapRows);
        return soapList;
    }
}
