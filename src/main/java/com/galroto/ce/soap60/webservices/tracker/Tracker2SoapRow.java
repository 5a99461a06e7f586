/*
 * Tracker row of the second form: TrackerSoapRow's id, title, description, path, project id and
 * icon, plus the unit id. Tracker3SoapRow extends it.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class Tracker2SoapRow extends TrackerSoapRow {
    private String trackerUnitId;

    public String getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(String trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Tracker2SoapRow.class);
    }
}
