/*
 * Client-side SOAP stub for the team service: each public method packs its arguments, in the
 * server's expected order, into an object array and sends it through an Axis Call from the
 * inherited getServiceCall. Methods that return data first register the reply type's mappings on
 * that call and then cast the invoke result. The void methods skip registration and discard
 * whatever invoke returns. String arguments go through the same per-argument transform, and a null
 * string is passed on as null.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class TeamAppSoapStub extends ClientSoapStub implements ITeamAppSoap {

    /**
     * The server URL is handed unchanged to the base stub, which builds each call.
     */
    public TeamAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    
    /**
     * Parameter order matters: session, project, title, description, parent team, owner, then the
     * member array, which is passed as is, null included.
     */
    public TeamSoapDO createTeam(String sessionId, String projectId, String title, String description, String parentTeamId, String teamOwnerUserName, String[] memberUserNames) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));
            paramList.add(title == null ? title : title.replaceAll("", " "));
            paramList.add(description == null ? description : description.replaceAll("", " "));
            paramList.add(parentTeamId == null ? parentTeamId : parentTeamId.replaceAll("", " "));
            paramList.add(teamOwnerUserName == null ? teamOwnerUserName : teamOwnerUserName.replaceAll("", " "));
            paramList.add(memberUserNames);

        Call call = getServiceCall("");
        // The mappings must be on the call before invoke runs, or the reply cannot be read back as
        // a TeamSoapDO. A reply of any other type makes the cast below throw ClassCastException.
        TeamSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapDO)soapResult;
    }

    
    /**
     * The version is sent last, after the members array. A void return means no type mappings are
     * needed here.
     */
    public void setTeamData(String sessionId, String teamId, String title, String description, String teamOwnerUserName, String[] memberUserNames, int version) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(teamId == null ? teamId : teamId.replaceAll("", " "));
            paramList.add(title == null ? title : title.replaceAll("", " "));
            paramList.add(description == null ? description : description.replaceAll("", " "));
            paramList.add(teamOwnerUserName == null ? teamOwnerUserName : teamOwnerUserName.replaceAll("", " "));
            paramList.add(memberUserNames);
            // invoke takes an Object array, so the primitive version is boxed.
            paramList.add(new Integer(version));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    
    /**
     * Sends session then team id and returns the team as a TeamSoapDO, using the same
     * register-then-cast steps as createTeam.
     */
    public TeamSoapDO getTeamData(String sessionId, String teamId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(teamId == null ? teamId : teamId.replaceAll("", " "));

        Call call = getServiceCall("");
        TeamSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapDO)soapResult;
    }

    
    /**
     * Sends session then team id. Any result is ignored, and failures reach the caller only as the
     * RemoteException that invoke throws.
     */
    public void deleteTeam(String sessionId, String teamId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(teamId == null ? teamId : teamId.replaceAll("", " "));

        Call call = getServiceCall("");
        call.invoke(paramList.toArray(new Object[0]));
    }

    
    /**
     * Returns the project's teams. TeamSoapList mappings are registered so the reply arrives as a
     * list object.
     */
    public TeamSoapList getTeamListForProject(String sessionId, String projectId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(projectId == null ? projectId : projectId.replaceAll("", " "));

        Call call = getServiceCall("");
        TeamSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapList)soapResult;
    }

    
    /**
     * Same shape as getTeamListForProject, but keyed by the parent team's id.
     */
    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(parentTeamId == null ? parentTeamId : parentTeamId.replaceAll("", " "));

        Call call = getServiceCall("");
        TeamSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapList)soapResult;
    }

    
    /**
     * Unlike the other readers, the reply is a user list, so the UserSoapList mappings from the
     * main package are registered.
     */
    public UserSoapList getTeamMemberList(String sessionId, String teamId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
            paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("", " "));
            paramList.add(teamId == null ? teamId : teamId.replaceAll("", " "));

        Call call = getServiceCall("");
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (UserSoapList)soapResult;
    }
}
