/*
 * Row type that adds no fields to PlanningFolderSummary4SoapDO; registerTypeMappings passes only
 * this class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummary4SoapRow extends PlanningFolderSummary4SoapDO {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummary4SoapRow.class);
    }
}
