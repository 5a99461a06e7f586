/*
 * Adds one string property, trackerUnitId, to the planning folder bean;
 * PlanningFolderSoapDOMarshaler converts through this form and copies the result back into the
 * smaller bean.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder2SoapDO extends PlanningFolderSoapDO {
    private String trackerUnitId;

    public String getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(String trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder2SoapDO.class);
    }
}
