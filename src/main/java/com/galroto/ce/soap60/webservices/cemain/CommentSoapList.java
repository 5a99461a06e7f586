/*
 * Holds the comment rows of one result in a single array; registerTypeMappings passes both the
 * list class and CommentSoapRow to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class CommentSoapList {
    private CommentSoapRow[] dataRows;

    public CommentSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(CommentSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, CommentSoapList.class, CommentSoapRow.class);
    }
}
