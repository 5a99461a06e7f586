/*
 * Second summary form: PlanningFolderSummarySoapDO plus a trackerUnitId string that stays null
 * until set. Forms 3 and 4 build on it, and registerTypeMappings passes only this class to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolderSummary2SoapDO extends PlanningFolderSummarySoapDO {
    private String trackerUnitId;

    public String getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(String trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSummary2SoapDO.class);
    }
}
