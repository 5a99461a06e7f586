/*
 * Wraps the DocumentSoapRow array of a document listing; registering it passes both the list and
 * row classes to SfQName.registerBeans in one call.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class DocumentSoapList {
    private DocumentSoapRow[] dataRows;

    public DocumentSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(DocumentSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentSoapList.class, DocumentSoapRow.class);
    }
}
