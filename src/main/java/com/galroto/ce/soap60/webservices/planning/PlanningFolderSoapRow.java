/*
 * Row type that adds no fields to PlanningFolderSoapDO; registerTypeMappings passes only this
 * class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSoapRow extends PlanningFolderSoapDO {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSoapRow.class);
    }
}
