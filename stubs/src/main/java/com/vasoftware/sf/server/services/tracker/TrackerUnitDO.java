// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.TrackerUnitKey;

/**
 * A unit of effort of a project's trackers: its name, how many base units it is, and the unit it
 * converts to with the multiplier.
 */
public class TrackerUnitDO extends ObjectDO {
    private String mName;
    private int mBaseUnitMultiplier;
    private TrackerUnitKey mConversionUnitId;
    private int mConversionUnitMultiplier;
    private int mDisplayOrder;
    private ProjectKey mProjectId;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getBaseUnitMultiplier() {
        return mBaseUnitMultiplier;
    }

    public void setBaseUnitMultiplier(int baseUnitMultiplier) {
        mBaseUnitMultiplier = baseUnitMultiplier;
    }

    public TrackerUnitKey getConversionUnitId() {
        return mConversionUnitId;
    }

    public void setConversionUnitId(TrackerUnitKey conversionUnitId) {
        mConversionUnitId = conversionUnitId;
    }

    public int getConversionUnitMultiplier() {
        return mConversionUnitMultiplier;
    }

    public void setConversionUnitMultiplier(int conversionUnitMultiplier) {
        mConversionUnitMultiplier = conversionUnitMultiplier;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }

    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        mProjectId = projectId;
    }
}
