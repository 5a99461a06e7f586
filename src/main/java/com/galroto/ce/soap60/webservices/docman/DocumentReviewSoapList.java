/*
 * Wraps the DocumentReviewSoapRow array of a review listing; registering it also passes
 * DocumentReviewSoapRow to SfQName.registerBeans, so one call on an Axis Call covers both bean
 * classes.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class DocumentReviewSoapList {
    private DocumentReviewSoapRow[] dataRows;

    public DocumentReviewSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(DocumentReviewSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, DocumentReviewSoapList.class, DocumentReviewSoapRow.class);
    }
}
