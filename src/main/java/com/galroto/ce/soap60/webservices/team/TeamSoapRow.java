/*
 * A standalone SOAP row describing one team in a TeamSoapList. It extends nothing, so besides the
 * team values it carries its own id, creation and modification details and version. TeamSoapDO
 * instead inherits from ObjectSoapDO.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import org.apache.axis.client.Call;

public class TeamSoapRow {
    private String id;
    private String title;
    private String description;
    private String projectId;
    /**
     * The kind of value that getChildTeamList takes as parentTeamId.
     */
    private String parentTeamId;
    /**
     * The owner as a user name, matching teamOwnerUserName in TeamSoapDO.
     */
    private String teamOwnerUserName;
    /**
     * The stored array is returned and set as is, with no copy, so a caller that edits it edits
     * this row.
     */
    private String[] memberUserNames;
    private String createdBy;
    /**
     * The Date fields are likewise shared with callers, not copied.
     */
    private Date createdDate;
    private String lastModifiedBy;
    private Date lastModifiedDate;
    /**
     * Primitive int, so a new row holds 0 until set. ITeamAppSoap.setTeamData also takes an int
     * version.
     */
    private int version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getParentTeamId() {
        return parentTeamId;
    }

    public void setParentTeamId(String parentTeamId) {
        this.parentTeamId = parentTeamId;
    }

    public String getTeamOwnerUserName() {
        return teamOwnerUserName;
    }

    public void setTeamOwnerUserName(String teamOwnerUserName) {
        this.teamOwnerUserName = teamOwnerUserName;
    }

    public String[] getMemberUserNames() {
        return memberUserNames;
    }

    public void setMemberUserNames(String[] memberUserNames) {
        this.memberUserNames = memberUserNames;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Registers only this class; TeamSoapList passes it together with the list class.
     */
    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TeamSoapRow.class);
    }
}
