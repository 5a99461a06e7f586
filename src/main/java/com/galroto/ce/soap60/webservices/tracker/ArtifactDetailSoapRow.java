/*
 * An ArtifactSoapRow with reported-in and resolved-in release ids and titles, plus a
 * SoapFieldValues holder for flex fields. ArtifactDetail2SoapRow extends it.
 * ArtifactDetailSoapListMarshaler builds plain instances of it by copying from those richer rows.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;

import org.apache.axis.client.Call;

public class ArtifactDetailSoapRow extends ArtifactSoapRow {
    /**
     * Release references are strings, with a separate id and title for each release.
     */
    private String reportedInReleaseId;
    private String reportedInReleaseTitle;
    private String resolvedInReleaseId;
    private String resolvedInReleaseTitle;
    /**
     * The getter returns the stored SoapFieldValues object itself, not a copy.
     */
    private SoapFieldValues flexFields;

    public String getReportedInReleaseId() {
        return reportedInReleaseId;
    }

    public void setReportedInReleaseId(String reportedInReleaseId) {
        this.reportedInReleaseId = reportedInReleaseId;
    }

    public String getReportedInReleaseTitle() {
        return reportedInReleaseTitle;
    }

    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
        this.reportedInReleaseTitle = reportedInReleaseTitle;
    }

    public String getResolvedInReleaseId() {
        return resolvedInReleaseId;
    }

    public void setResolvedInReleaseId(String resolvedInReleaseId) {
        this.resolvedInReleaseId = resolvedInReleaseId;
    }

    public String getResolvedInReleaseTitle() {
        return resolvedInReleaseTitle;
    }

    public void setResolvedInReleaseTitle(String resolvedInReleaseTitle) {
        this.resolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    public SoapFieldValues getFlexFields() {
        return flexFields;
    }

    public void setFlexFields(SoapFieldValues flexFields) {
        this.flexFields = flexFields;
    }

    /**
     * Registers only this class; ArtifactDetailSoapList and ArtifactDetail2SoapList pass
     * SoapFieldValues next to their row classes.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, ArtifactDetailSoapRow.class);
    }
}
