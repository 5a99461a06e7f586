/*
 * Describes a planning folder over SOAP as a folder bean with start and end dates, a status and a
 * status class, an int capacity and a release id. It is the base of the PlanningFolder2, 3 and 4
 * beans, each of which adds fields on top. registerTypeMappings passes the class to
 * SfQName.registerBeans.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import java.util.Date;

import org.apache.axis.client.Call;

public class PlanningFolderSoapDO extends FolderSoapDO {
    private Date startDate;
    private Date endDate;
    private String status;
    private String statusClass;
    /**
     * Plain int, so a bean that is never given a capacity sends 0.
     */
    private int capacity;
    /**
     * Kept as a string id rather than a key object.
     */
    private String releaseId;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, PlanningFolderSoapDO.class);
    }
}
