/*
 * A SOAP bean for one team. It adds to the ObjectSoapDO fields the team values that
 * ITeamAppSoap.createTeam accepts, plus a project id.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import org.apache.axis.client.Call;

public class TeamSoapDO extends ObjectSoapDO {
    private String title;
    private String description;
    /**
     * The parent team's id, the same kind of value that getChildTeamList takes as parentTeamId.
     */
    private String parentTeamId;
    /**
     * The owner is given by user name, not by id, as with the member list.
     */
    private String teamOwnerUserName;
    private String projectId;
    /**
     * The getter returns and the setter stores the array itself without copying, so changes to it
     * show through this bean.
     */
    private String[] memberUserNames;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String[] getMemberUserNames() {
        return memberUserNames;
    }

    public void setMemberUserNames(String[] memberUserNames) {
        this.memberUserNames = memberUserNames;
    }

    public static void registerTypeMappings(Call call) {
        SfQName.registerBeans(call, TeamSoapDO.class);
    }
}
