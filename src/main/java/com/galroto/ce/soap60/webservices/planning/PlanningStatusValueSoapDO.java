/*
 * Subclass of TrackerFieldValueSoapDO that declares no fields of its own; registerTypeMappings
 * passes only this class to SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;

import org.apache.axis.client.Call;

public class PlanningStatusValueSoapDO extends TrackerFieldValueSoapDO {
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningStatusValueSoapDO.class);
    }
}
