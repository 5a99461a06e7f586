/*
 * Holds the DocumentFolderSoapRow array of a folder listing; registerTypeMappings passes both the
 * list and row classes to SfQName.registerBeans, so one call on an Axis Call covers both.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class DocumentFolderSoapList {
    private DocumentFolderSoapRow[] dataRows;

    public DocumentFolderSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(DocumentFolderSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentFolderSoapList.class, DocumentFolderSoapRow.class);
    }
}
