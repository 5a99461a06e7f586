/*
 * Adds a string burndownViewMode to the PlanningFolder3 bean, so it carries every field of the
 * earlier planning folder beans plus this one; registerTypeMappings passes only this class to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder4SoapDO extends PlanningFolder3SoapDO {
    private String burndownViewMode;

    public String getBurndownViewMode() {
        return burndownViewMode;
    }

    public void setBurndownViewMode(String burndownViewMode) {
        this.burndownViewMode = burndownViewMode;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder4SoapDO.class);
    }
}
