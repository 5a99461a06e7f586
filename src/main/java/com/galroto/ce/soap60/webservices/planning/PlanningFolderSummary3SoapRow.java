/*
 * Row type that adds no fields to PlanningFolderSummary3SoapDO; registerTypeMappings passes only
 * this class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummary3SoapRow extends PlanningFolderSummary3SoapDO {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummary3SoapRow.class);
    }
}
