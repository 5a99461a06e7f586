/*
 * Adds an int pointsCapacity to the PlanningFolder2 bean, separate from the inherited int
 * capacity; both read 0 until set.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import org.apache.axis.client.Call;

public class PlanningFolder3SoapDO extends PlanningFolder2SoapDO {
    private int pointsCapacity;

    public int getPointsCapacity() {
        return pointsCapacity;
    }

    public void setPointsCapacity(int pointsCapacity) {
        this.pointsCapacity = pointsCapacity;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolder3SoapDO.class);
    }
}
