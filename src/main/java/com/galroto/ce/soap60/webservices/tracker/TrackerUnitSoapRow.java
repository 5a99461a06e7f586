/*
 * Bean for one tracker unit. It holds an id, a name and a project id, a base-unit multiplier, and
 * a conversion unit id with its own multiplier. It also holds a display order, a last edit date
 * and a version. Every member except registerTypeMappings is a plain getter or setter with no
 * checks.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class TrackerUnitSoapRow {
    private String id;
    private String name;
    private String projectId;
    /**
     * Every int field, version included, reads 0 until it is set, and no setter rejects zero or
     * negative values.
     */
    private int baseUnitMultiplier;
    /**
     * This may be null. conversionUnitMultiplier is stored separately and is not cleared along
     * with it.
     */
    private String conversionUnitId;
    private int conversionUnitMultiplier;
    private int displayOrder;
    /**
     * The Date is stored and returned as the same instance, so changing it after a set or get
     * changes this row.
     */
    private Date lastEditedDate;
    private int version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getBaseUnitMultiplier() {
        return baseUnitMultiplier;
    }

    public void setBaseUnitMultiplier(int baseUnitMultiplier) {
        this.baseUnitMultiplier = baseUnitMultiplier;
    }

    public String getConversionUnitId() {
        return conversionUnitId;
    }

    public void setConversionUnitId(String conversionUnitId) {
        this.conversionUnitId = conversionUnitId;
    }

    public int getConversionUnitMultiplier() {
        return conversionUnitMultiplier;
    }

    public void setConversionUnitMultiplier(int conversionUnitMultiplier) {
        this.conversionUnitMultiplier = conversionUnitMultiplier;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TrackerUnitSoapRow.class);
    }
}
