/*
 * SOAP operations to create, read, update, delete and list teams and their members. Each one takes
 * a session id first and declares RemoteException. createTeam and setTeamData take member user
 * names as an array, and setTeamData also takes an int version. Child teams are looked up by the
 * parent team's id.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;

/**
 * Teams of users in a project.
 */
public interface ITeamAppSoap {
    TeamSoapDO createTeam(String sessionId, String projectId, String title, String description,
                          String parentTeamId, String teamOwnerUserName, String[] memberUserNames)
            throws RemoteException;

    void setTeamData(String sessionId, String teamId, String title, String description, String teamOwnerUserName,
                     String[] memberUserNames, int version) throws RemoteException;

    TeamSoapDO getTeamData(String sessionId, String teamId) throws RemoteException;

    void deleteTeam(String sessionId, String teamId) throws RemoteException;

    TeamSoapList getTeamListForProject(String sessionId, String projectId) throws RemoteException;

    TeamSoapList getChildTeamList(String sessionId, String parentTeamId) throws RemoteException;

    UserSoapList getTeamMemberList(String sessionId, String teamId) throws RemoteException;
}
