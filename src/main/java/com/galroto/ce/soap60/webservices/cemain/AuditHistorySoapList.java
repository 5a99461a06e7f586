/*
 * Carries the history rows of one object in one array, in the order AuditHistorySoapListMarshaler
 * sorted them; registerTypeMappings also passes the row class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class AuditHistorySoapList {
    private AuditHistorySoapRow[] dataRows;

    public AuditHistorySoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(AuditHistorySoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, AuditHistorySoapList.class, AuditHistorySoapRow.class);
    }
}
