/*
 * Copies each row of an AttachmentList into an AttachmentSoapRow. The attachment id and raw file
 * id become getGuid strings, while the file name, MIME type and size pass over unchanged. The rows
 * end up in an AttachmentSoapList in list order, and getInstance returns the one instance built at
 * class load.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts an attachment list to an AttachmentSoapList, row by row; the reverse direction always
 * throws.
 */
public class AttachmentSoapListMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new AttachmentSoapListMarshaler();

    private AttachmentSoapListMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        List<AttachmentSoapRow> soapRows = new ArrayList<AttachmentSoapRow>();
        for (AttachmentRow rmiRow : (AttachmentList) rmiObject) {
            AttachmentSoapRow soapRow = new AttachmentSoapRow();
            // Both keys are read with no null check, so every row must carry an attachment id and
            // a raw file id.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setRawFileId(rmiRow.getRawFileId().getGuid());
            soapRow.setFileName(rmiRow.getFileName());
            soapRow.setMimeType(rmiRow.getMimeType());
            // The size stays a long on both sides, with no narrowing.
            soapRow.setFileSize(rmiRow.getFileSize());
            soapRows.add(soapRow);
        }
        AttachmentSoapList soapList = new AttachmentSoapList();
        // A list with no rows still yields a list object, holding an empty array.
        soapList.setDataRows(soapRows.toArray(new AttachmentSoapRow[soapRows.size()]));
        return soapList;
    }
}
