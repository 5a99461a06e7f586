/*
 * A PlanningFolder3SoapDO under its own class for list rows, with no fields of its own.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder3SoapRow extends PlanningFolder3SoapDO {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder3SoapRow.class);
    }
}
