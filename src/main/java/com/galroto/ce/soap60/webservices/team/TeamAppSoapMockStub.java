/*
 * Serves as an in-memory test double for ITeamAppSoap. Each prepareX method registers an argument
 * array and a result under a method name through addSimulatedResult, and the matching call passes
 * the same name and argument order to simulateCall to get that result back, so preparation must
 * come first. A registered RemoteException or RuntimeException is rethrown as is, and any other
 * exception is wrapped in RuntimeException. A null result raises StubNotFoundException. Void
 * methods expect the marker string "void", and any other value also raises StubNotFoundException.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

public class TeamAppSoapMockStub extends ClientSoapMockStub implements
        ITeamAppSoap {

    /**
     * The URL is handed to the base stub unchanged; no connection is made by this class.
     */
    public TeamAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * returnValue should be a TeamSoapDO or an Exception; any other non-null object fails later
     * with ClassCastException in createTeam.
     */
    public void prepareCreateTeam(String sessionId, String projectId,
            String title, String description, String parentTeamId,
            String teamOwnerUserName, String[] memberUserNames, Object returnValue) {
        addSimulatedResult("createTeam", new Object[] { sessionId, projectId,
                title, description, parentTeamId, teamOwnerUserName,
                memberUserNames }, returnValue);
    }

    public TeamSoapDO createTeam(String sessionId, String projectId,
            String title, String description, String parentTeamId,
            String teamOwnerUserName, String[] memberUserNames)
            throws RemoteException {
        // The array must list the arguments in the same order as prepareCreateTeam, or the
        // prepared entry will not be matched.
        Object result = simulateCall("createTeam", new Object[] { sessionId,
                projectId, title, description, parentTeamId, teamOwnerUserName,
                memberUserNames });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                // The method declares only RemoteException, so other checked exceptions such as
                // the team faults must be wrapped to be thrown at all.
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        // StubNotFoundException is itself a RemoteException, so a missing preparation reaches
        // callers through the declared throws clause.
        if (result == null) {
            throw new StubNotFoundException("createTeam");
        }
        return (TeamSoapDO) result;
    }

    public void prepareSetTeamData(String sessionId, String teamId,
            String title, String description, String teamOwnerUserName,
            String[] memberUserNames, int version) {
        // The string "void" marks a successful call with no return value; setTeamData checks for
        // exactly this marker.
        String returnValue = "void";
        addSimulatedResult("setTeamData", new Object[] { sessionId, teamId,
                title, description, teamOwnerUserName, memberUserNames,
                new Integer(version) }, returnValue);
    }

    public void prepareSetTeamData(String sessionId, String teamId,
            String title, String description, String teamOwnerUserName,
            String[] memberUserNames, int version, Exception exception) {
        // Registers an exception for setTeamData instead of the "void" marker, to simulate a
        // failing update.
        addSimulatedResult("setTeamData", new Object[] { sessionId, teamId,
                title, description, teamOwnerUserName, memberUserNames,
                new Integer(version) }, exception);
    }

    public void setTeamData(String sessionId, String teamId, String title,
            String description, String teamOwnerUserName,
            String[] memberUserNames, int version) throws RemoteException {
        Object result = simulateCall("setTeamData", new Object[] { sessionId,
                teamId, title, description, teamOwnerUserName, memberUserNames,
                new Integer(version) });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("setTeamData");
        }
        // A non-null value other than "void", such as a stray object registered for this name, is
        // treated like a missing preparation.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setTeamData");
        }
    }

    public void prepareGetTeamData(String sessionId, String teamId,
            Object returnValue) {
        addSimulatedResult("getTeamData", new Object[] { sessionId, teamId },
                returnValue);
    }

    public TeamSoapDO getTeamData(String sessionId, String teamId)
            throws RemoteException {
        Object result = simulateCall("getTeamData", new Object[] { sessionId,
                teamId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getTeamData");
        }
        return (TeamSoapDO) result;
    }

    /**
     * Prepares a successful deleteTeam; use the overload below to make the call fail.
     */
    public void prepareDeleteTeam(String sessionId, String teamId) {
        String returnValue = "void";
        addSimulatedResult("deleteTeam", new Object[] { sessionId, teamId },
                returnValue);
    }

    public void prepareDeleteTeam(String sessionId, String teamId,
            Exception exception) {
        addSimulatedResult("deleteTeam", new Object[] { sessionId, teamId },
                exception);
    }

    public void deleteTeam(String sessionId, String teamId)
            throws RemoteException {
        Object result = simulateCall("deleteTeam", new Object[] { sessionId,
                teamId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("deleteTeam");
        }
        // Same marker check as setTeamData: only "void" counts as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteTeam");
        }
    }

    /**
     * returnValue should be a TeamSoapList or an Exception to suit the cast in
     * getTeamListForProject.
     */
    public void prepareGetTeamListForProject(String sessionId,
            String projectId, Object returnValue) {
        addSimulatedResult("getTeamListForProject", new Object[] { sessionId,
                projectId }, returnValue);
    }

    public TeamSoapList getTeamListForProject(String sessionId, String projectId)
            throws RemoteException {
        Object result = simulateCall("getTeamListForProject", new Object[] {
                sessionId, projectId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getTeamListForProject");
        }
        return (TeamSoapList) result;
    }

    /**
     * The parent team id here must equal the one later passed to getChildTeamList.
     */
    public void prepareGetChildTeamList(String sessionId, String parentTeamId,
            Object returnValue) {
        addSimulatedResult("getChildTeamList", new Object[] { sessionId,
                parentTeamId }, returnValue);
    }

    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId)
            throws RemoteException {
        Object result = simulateCall("getChildTeamList", new Object[] {
                sessionId, parentTeamId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getChildTeamList");
        }
        return (TeamSoapList) result;
    }

    /**
     * returnValue should be a UserSoapList or an Exception, since getTeamMemberList casts to
     * UserSoapList.
     */
    public void prepareGetTeamMemberList(String sessionId, String teamId,
            Object returnValue) {
        addSimulatedResult("getTeamMemberList", new Object[] { sessionId,
                teamId }, returnValue);
    }

    public UserSoapList getTeamMemberList(String sessionId, String teamId)
            throws RemoteException {
        Object result = simulateCall("getTeamMemberList", new Object[] {
                sessionId, teamId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getTeamMemberList");
        }
        // A prepared value of the wrong type fails here with ClassCastException rather than a stub
        // error.
        return (UserSoapList) result;
    }
}
