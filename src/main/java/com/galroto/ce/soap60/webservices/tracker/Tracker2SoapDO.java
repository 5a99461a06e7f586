/*
 * Tracker bean of the second form: TrackerSoapDO's folder fields and icon, plus a unit id, an
 * auto-assign field and a named-values set of assignments. Tracker3SoapDO extends it with the
 * autosum flag.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;

import org.apache.axis.client.Call;

public class Tracker2SoapDO extends TrackerSoapDO {
    private String trackerUnitId;
    private String autoAssignField;
    private SoapNamedValues assignments;

    public String getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(String trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    public String getAutoAssignField() {
        return autoAssignField;
    }

    public void setAutoAssignField(String autoAssignField) {
        this.autoAssignField = autoAssignField;
    }

    public SoapNamedValues getAssignments() {
        return assignments;
    }

    public void setAssignments(SoapNamedValues assignments) {
        this.assignments = assignments;
    }

    /**
     * SoapNamedValues is passed along because the assignments property holds one.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, Tracker2SoapDO.class, SoapNamedValues.class);
    }
}
