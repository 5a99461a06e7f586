/*
 * Client-side proxy for a remote role-management SOAP service. Each public method packs its
 * arguments into an ordered list and asks the inherited getServiceCall for an Axis Call. It
 * registers the type mappings needed for any complex argument or result, invokes the call, and
 * casts the returned object to the declared result type. Non-null string arguments pass through
 * replaceAll before sending; null strings, arrays, data objects and boxed booleans go out
 * unchanged. This class keeps no fields of its own and each method builds a fresh parameter list,
 * so callers need no ordering between methods; inside a method, mappings are registered before
 * invoke.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
* SOAP Stub class for {@link IRbacAppSoap}
*/
public class RbacAppSoapStub extends ClientSoapStub implements IRbacAppSoap {
	/**
	 * Hands the server URL to ClientSoapStub; the stub stores nothing itself, so every method
	 * below relies on the superclass for the connection details behind getServiceCall.
	 */
	public RbacAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }


	/**
	* @see IRbacAppSoap#createRole
	*/
	public RoleSoapDO createRole(String sessionId, String projectOrProjectGroupId, String title, String description, boolean preventInheritance, boolean requestable, boolean autoGrant)
		throws java.rmi.RemoteException {
		// The list order is the wire order: Call.invoke sends the array as positional arguments,
		// so adding, removing or reordering entries must match the remote operation's parameter
		// list exactly.
		List paramList = new ArrayList();

		// The null check stops replaceAll from throwing NullPointerException; a null argument is
		// sent as null, and only non-null strings are rewritten.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));
		paramList.add(null == title ? title : title.replaceAll("", " "));
		paramList.add(null == description ? description : description.replaceAll("", " "));
		// Primitive flags are boxed because invoke takes an Object array; the three booleans
		// follow the four strings in signature order, preventInheritance, requestable, then
		// autoGrant.
		paramList.add(Boolean.valueOf(preventInheritance));
		paramList.add(Boolean.valueOf(requestable));
		paramList.add(Boolean.valueOf(autoGrant));

		// A Call is requested from the superclass on every invocation rather than kept in a field,
		// so mappings registered on it apply only to this one request.
		Call call = getServiceCall("");
		// Registration has to precede invoke so Axis can deserialize the response into a
		// RoleSoapDO; without it the cast below would not receive that type.
		RoleSoapDO.registerTypeMappings(call);

		// Blocks until the server answers; a SOAP fault or transport failure surfaces as the
		// RemoteException this method declares.
		Object soapResult = call.invoke(paramList.toArray());

		// A null response passes through the cast as null, while a response of any other type
		// throws ClassCastException here.
		return (RoleSoapDO) soapResult;

	}
	
	
	
	/**
	* @see IRbacAppSoap#createSiteWideRole
	*/
	public RoleSoapDO createSiteWideRole(String sessionId, String title, String description, boolean preventInheritance)
		throws java.rmi.RemoteException {
		// Same sequence as createRole but with no project scope and a single flag, giving four
		// entries: session, title, description, preventInheritance.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == title ? title : title.replaceAll("", " "));
		paramList.add(null == description ? description : description.replaceAll("", " "));
		paramList.add(Boolean.valueOf(preventInheritance));

		// Uses the same RoleSoapDO mapping as createRole because the result is cast to the same
		// type.
		Call call = getServiceCall("");
		RoleSoapDO.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapDO) soapResult;

	}
	
	
	/**
	* @see IRbacAppSoap#createGlobalRole
	*/
	public RoleSoapDO createGlobalRole(String sessionId, String title, String description, boolean preventInheritance, boolean requestable)
		throws java.rmi.RemoteException {
		// Five entries: the three strings first, then preventInheritance before requestable,
		// matching the signature; there is no autoGrant flag here.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == title ? title : title.replaceAll("", " "));
		paramList.add(null == description ? description : description.replaceAll("", " "));
		paramList.add(Boolean.valueOf(preventInheritance));
		paramList.add(Boolean.valueOf(requestable));

		Call call = getServiceCall("");
		RoleSoapDO.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapDO) soapResult;

	}
	
	/**
	* @see IRbacAppSoap#setRoleData
	*/
	public void setRoleData(String sessionId, RoleSoapDO roleData)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// The role object is sent unmodified, without the string rewrite applied to the session
		// id, so its fields go out exactly as the caller set them.
		paramList.add(roleData);

		Call call = getServiceCall("");
		// Here the mapping serves the outgoing argument rather than a result, since this method
		// ignores what invoke returns.
		RoleSoapDO.registerTypeMappings(call);

		// The return value is discarded; the caller learns of a server-side failure only through a
		// thrown RemoteException.
		call.invoke(paramList.toArray());

	}
		
	/**
	* @see IRbacAppSoap#getRoleData
	*/
	public RoleSoapDO getRoleData(String sessionId, String roleId)
		throws java.rmi.RemoteException {
		// Two entries, session then role id; a null roleId is sent as null rather than rejected
		// locally.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleSoapDO.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		// Returns whatever RoleSoapDO the server built; a null response is returned as null to the
		// caller.
		return (RoleSoapDO) soapResult;

	}
	
		/**
	* @see IRbacAppSoap#deleteRole
	*/
	public void deleteRole(String sessionId, String roleId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));

		// No type mappings are registered because every argument is a plain string and no result
		// is read.
		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}

	/**
	* @see IRbacAppSoap#addCluster
	*/
	public void addCluster(String sessionId, String roleId, String operationCluster, String folderId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// Order is session, role, operation cluster, folder; a null folderId still takes its slot,
		// so the list always holds four entries.
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == operationCluster ? operationCluster : operationCluster.replaceAll("", " "));
		paramList.add(null == folderId ? folderId : folderId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}

	/**
	* @see IRbacAppSoap#addIntegratedApplicationPermission
	*/
	public void addIntegratedApplicationPermission(String sessionId, String roleId, String integratedAppName, String permission)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Four strings in signature order: session, role, integrated application name, permission;
		// nothing is returned to the caller.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == integratedAppName ? integratedAppName : integratedAppName.replaceAll("", " "));
		paramList.add(null == permission ? permission : permission.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}

	/**
	* @see IRbacAppSoap#removeCluster
	*/
	public void removeCluster(String sessionId, String roleId, String operationCluster, String folderId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Builds the same four-entry list in the same order as addCluster, entry for entry.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == operationCluster ? operationCluster : operationCluster.replaceAll("", " "));
		paramList.add(null == folderId ? folderId : folderId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}

	/**
	* @see IRbacAppSoap#listClusters
	*/
	public RoleClusterSoapList listClusters(String sessionId, String roleId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// Session then role id; the list type is registered next so the response can be
		// deserialized.
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));

		Call call = getServiceCall("");
		// Registers the cluster list type before invoke so the response can be turned into a
		// RoleClusterSoapList for the cast below.
		RoleClusterSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleClusterSoapList) soapResult;

	}
	
	/**
	* @see IRbacAppSoap#listClusterForDefaultAccessPermissions
	*/
	public RoleCluster2SoapList listClusterForDefaultAccessPermissions(String sessionId, String projectId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");
		// Uses RoleCluster2SoapList rather than RoleClusterSoapList; the registered mapping and
		// the cast must name the same type or the cast fails.
		RoleCluster2SoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleCluster2SoapList) soapResult;

	}	

	/**
	* @see IRbacAppSoap#addUser
	*/
	public void addUser(String sessionId, String roleId, String username)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// Three strings in order session, role, username, with no project scope, unlike
		// addUserToProjectRole.
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == username ? username : username.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}
	
	/**
	* @see IRbacAppSoap#grantRolesToMembers
	*/
	public void grantRolesToMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// The array goes in as one element, not spread into the list, so the call always carries
		// three arguments whatever the array length; a null or empty array is sent unchanged.
		paramList.add(userRolesSoapDOs);
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");
		// The element type's mapping lets Axis serialize each UserRolesSoapDO inside the array
		// argument.
		UserRolesSoapDO.registerTypeMappings(call);

		call.invoke(paramList.toArray());

	}
	
	/**
	* @see IRbacAppSoap#removeUser
	*/
	public void removeUser(String sessionId, String roleId, String username)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// Same three-entry layout as addUser, so removal takes exactly the arguments addition
		// took.
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == username ? username : username.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}

	/**
	 * Mirror of grantRolesToMembers: same three-argument layout, the array sent whole as a single
	 * argument, and the same UserRolesSoapDO mapping registered before invoke.
	 */
	public void revokeRolesFromMembers(String sessionId, UserRolesSoapDO[] userRolesSoapDOs, String projectId)
	throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(userRolesSoapDOs);
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));
		
		Call call = getServiceCall("");
		UserRolesSoapDO.registerTypeMappings(call);		
		
		call.invoke(paramList.toArray());
		
	}	
	
	/**
	* @see IRbacAppSoap#addUserToProjectRole
	*/
	public void addUserToProjectRole(String sessionId, String roleId, String username, String projectOrProjectGroupId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Adds a fourth entry naming the project or project group, after the username; addUser
		// sends only the first three.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == username ? username : username.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}
	
	/**
	* @see IRbacAppSoap#removeUserFromProjectRole
	*/
	public void removeUserFromProjectRole(String sessionId, String roleId, String username, String projectOrProjectGroupId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Identical list to addUserToProjectRole, entry for entry.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == username ? username : username.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}	

	
	/**
	 * Order is session, group, role, scope: the group id comes before the role id, the reverse of
	 * the user methods, which put the role id first.
	 */
	public void addGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
	throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == groupId ? groupId : groupId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));
		
		Call call = getServiceCall("");


		call.invoke(paramList.toArray());
		
	}	
	
	/**
	 * Same order as addGroup, group id before role id; no mapping is registered because all four
	 * arguments are strings.
	 */
	public void removeGroup(String sessionId, String groupId, String roleId, String projectOrProjectGroupId)
	throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == groupId ? groupId : groupId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));
		
		Call call = getServiceCall("");


		call.invoke(paramList.toArray());
		
	}	

	/**
	* @see IRbacAppSoap#getRoleList
	*/
	public RoleSoapList getRoleList(String sessionId, String projectOrProjectGroupId)
		throws java.rmi.RemoteException {
		// Session then project or project group id; RoleSoapList is registered next for the
		// result.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapList) soapResult;

	}

	/**
	* @see IRbacAppSoap#getInheritedRoleList
	*/
	public RoleSoapList getInheritedRoleList(String sessionId, String projectId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");
		// Shares the RoleSoapList mapping and cast with getRoleList; only the second argument
		// differs, here a project id.
		RoleSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapList) soapResult;

	}

	/**
	* @see IRbacAppSoap#getRoleMemberList
	*/
	public UserSoapList getRoleMemberList(String sessionId, String roleId)
		throws java.rmi.RemoteException {
		// Two strings in, a UserSoapList of members back.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));

		Call call = getServiceCall("");
		// UserSoapList comes from the cemain package; registering it here is what lets the member
		// list be read back.
		UserSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;

	}
	
	/**
	* @see IRbacAppSoap#getProjectRoleMemberList
	*/
	public UserSoapList getProjectRoleMemberList(String sessionId, String roleId, String projectOrProjectGroupId)
		throws java.rmi.RemoteException {
		// Adds the project or project group id as a third entry, after role id, to the list
		// getRoleMemberList builds.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));

		Call call = getServiceCall("");
		UserSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;

	}	

	/**
	* @see IRbacAppSoap#getUserRoleList
	*/
	public RoleSoapList getUserRoleList(String sessionId, String projectOrProjectGroupId, String username)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Order follows the signature: session, project or project group id, then username.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));
		paramList.add(null == username ? username : username.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapList) soapResult;

	}	
	
	/**
	* @see IRbacAppSoap#getUserSiteWideRoleList
	*/
	public RoleSoapList getUserSiteWideRoleList(String sessionId, String username)
		throws java.rmi.RemoteException {
		// No scope argument: only session and username are sent.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == username ? username : username.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapList) soapResult;

	}
	
	/**
	* @see IRbacAppSoap#getSiteWideRoleList
	*/
	public RoleSoapList getSiteWideRoleList(String sessionId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Only the session id is sent; toArray still yields a one-element argument array.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleSoapList) soapResult;

	}
	
	/**
	* @see IRbacAppSoap#getGlobalRoleList
	*/
	public RoleSoapList getGlobalRoleList(String sessionId)
	throws java.rmi.RemoteException {
		// Same single-argument layout and RoleSoapList result as getSiteWideRoleList.
		List paramList = new ArrayList();
		
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		
		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);
		
		Object soapResult = call.invoke(paramList.toArray());
		
		return (RoleSoapList) soapResult;
		
	}
	
	/**
	* @see IRbacAppSoap#getGlobalRolesForAssignment
	*/
	public RoleSoapList getGlobalRolesForAssignment(String sessionId, String projectOrProjectGroupId)
	throws java.rmi.RemoteException {
		// Session, then the project or project group whose assignable roles are listed.
		List paramList = new ArrayList();
		
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectOrProjectGroupId ? projectOrProjectGroupId : projectOrProjectGroupId.replaceAll("", " "));
		
		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);
		
		Object soapResult = call.invoke(paramList.toArray());
		
		return (RoleSoapList) soapResult;
		
	}
	
	/**
	* @see IRbacAppSoap#getGroupRoleList
	*/
	public RoleSoapList getGroupRoleList(String sessionId, String groupId, String projectIdOrProjectGroupId)
	throws java.rmi.RemoteException {
		// Order is session, group id, then project or project group id; the role list comes back
		// as RoleSoapList.
		List paramList = new ArrayList();
		
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == groupId ? groupId : groupId.replaceAll("", " "));
		paramList.add(null == projectIdOrProjectGroupId ? projectIdOrProjectGroupId : projectIdOrProjectGroupId.replaceAll("", " "));
		
		Call call = getServiceCall("");
		RoleSoapList.registerTypeMappings(call);
		
		Object soapResult = call.invoke(paramList.toArray());
		
		return (RoleSoapList) soapResult;
		
	}
	
	
	/**
	* @see IRbacAppSoap#getRoleGroupList
	*/
	public UserGroupSoapList getRoleGroupList(String sessionId, String roleId)
		throws java.rmi.RemoteException {
		// Session and role id in, a UserGroupSoapList back; the mapping is registered before
		// invoke.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));

		Call call = getServiceCall("");
		UserGroupSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (UserGroupSoapList) soapResult;

	}
	
	
	/**
	* @see IRbacAppSoap#listGroupRolesByProject
	*/
	public RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId)
		throws java.rmi.RemoteException {
		// Session and project id; RoleGroupSoapList is registered next and is also the cast
		// target.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleGroupSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleGroupSoapList) soapResult;

	}

	/**
	* @see IRbacAppSoap#getRoleGroupUsers
	*/
	public UserSoapList getRoleGroupUsers(String sessionId, String projectIdOrProjectGroupId, String roleId)
		throws java.rmi.RemoteException {
		// The scope id precedes the role id here, the reverse of getProjectRoleMemberList, so
		// argument-building code cannot be shared between them without reordering.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectIdOrProjectGroupId ? projectIdOrProjectGroupId : projectIdOrProjectGroupId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));

		Call call = getServiceCall("");
		UserSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;

	}

	/**
	* @see IRbacAppSoap#listRolePaths
	*/
	public SoapNamedValues listRolePaths(String sessionId, String roleId, String repositoryId)
		throws java.rmi.RemoteException {
		// Three strings: session, role, repository; the result is a SoapNamedValues from the types
		// package.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == repositoryId ? repositoryId : repositoryId.replaceAll("", " "));

		Call call = getServiceCall("");
		SoapNamedValues.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (SoapNamedValues) soapResult;

	}

	/**
	* @see IRbacAppSoap#setRolePaths
	*/
	public void setRolePaths(String sessionId, String roleId, String repositoryId, SoapNamedValues rolePaths)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == repositoryId ? repositoryId : repositoryId.replaceAll("", " "));
		// The named-value collection is passed unmodified as the fourth argument; the
		// SoapNamedValues mapping registered next is needed to serialize it.
		paramList.add(rolePaths);

		Call call = getServiceCall("");
		SoapNamedValues.registerTypeMappings(call);

		call.invoke(paramList.toArray());

	}

	/**
	* @see IRbacAppSoap#getProjectsForAction
	*/
	public ProjectSoapList getProjectsForAction(String sessionId, String operationString, String userName)
		throws java.rmi.RemoteException {
		// Order is session, operation string, user name; the result is cast to the cemain
		// ProjectSoapList.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == operationString ? operationString : operationString.replaceAll("", " "));
		paramList.add(null == userName ? userName : userName.replaceAll("", " "));

		Call call = getServiceCall("");
		ProjectSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;

	}

	/**
	* @see IRbacAppSoap#requestRole
	*/
	public void requestRole(String sessionId, String roleId, String projectId)
		throws java.rmi.RemoteException {
		// Session, role and project ids, all strings, with no mapping and no result read.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}
	
	/**
	* @see IRbacAppSoap#setAutomaticallyGrantOnRequest
	*/
	public void setAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId, boolean autoGrant)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));
		// The flag is boxed and sent last, after the three id strings.
		paramList.add(Boolean.valueOf(autoGrant));

		Call call = getServiceCall("");
		
		call.invoke(paramList.toArray());

	}
	
	
	/**
	* @see IRbacAppSoap#getAutomaticallyGrantOnRequest
	*/	
	public boolean getAutomaticallyGrantOnRequest(String sessionId, String roleId, String projectId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == roleId ? roleId : roleId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		// No mapping is registered because the code expects a plain Boolean back.
		Call call = getServiceCall("");

		Object soapResult = call.invoke(paramList.toArray());

		// Unboxing throws NullPointerException if invoke returns null, and ClassCastException if
		// the result is anything other than a Boolean.
		return ((Boolean)soapResult).booleanValue();

	}
	
	
	/**
	* @see IRbacAppSoap#getPendingRequestedRoles
	*/
	public RoleRequestSoapList getPendingRequestedRoles(String sessionId, String projectId)
		throws java.rmi.RemoteException {
		// Session and project id in; RoleRequestSoapList is registered for the pending request
		// list.
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");
		RoleRequestSoapList.registerTypeMappings(call);

		Object soapResult = call.invoke(paramList.toArray());

		return (RoleRequestSoapList) soapResult;

	}

	/**
	* @see IRbacAppSoap#approveRoleRequest
	*/
	public void approveRoleRequest(String sessionId, String requestId, String projectId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		// The second argument is a request id, not a role id.
		paramList.add(null == requestId ? requestId : requestId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}

	/**
	* @see IRbacAppSoap#rejectRoleRequest
	*/
	public void rejectRoleRequest(String sessionId, String requestId, String projectId)
		throws java.rmi.RemoteException {
		List paramList = new ArrayList();

		// Same three-entry layout as approveRoleRequest: session, request id, project id.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == requestId ? requestId : requestId.replaceAll("", " "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("", " "));

		Call call = getServiceCall("");

		call.invoke(paramList.toArray());

	}
	
	/**
	* @see IRbacAppSoap#listGroupRolesByProjectGroup
	*/
	public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId, String projectGroupId)
	throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		
		// Takes a project group id where listGroupRolesByProject takes a project id; mapping and
		// cast are the same RoleGroupSoapList.
		paramList.add(null == sessionId ? sessionId : sessionId.replaceAll("", " "));
		paramList.add(null == projectGroupId ? projectGroupId : projectGroupId.replaceAll("", " "));
		
		Call call = getServiceCall("");
		RoleGroupSoapList.registerTypeMappings(call);
		
		Object soapResult = call.invoke(paramList.toArray());
		
		return (RoleGroupSoapList) soapResult;
		
	}	
	
	
	/**
	 * Sends session, permission and integrated application name, and casts the result straight to
	 * a String array with no type mapping registered.
	 */
	public String[] getProjectsByIntegratedAppPermission(String sessionId,
			String perm, String integratedAppName) throws RemoteException {
		List paramList = new ArrayList();

		paramList
				.add(null == sessionId ? sessionId : sessionId.replaceAll("",
						" "));
		paramList
				.add(null == perm ? perm : perm.replaceAll("", " "));
		paramList.add(null == integratedAppName ? integratedAppName : integratedAppName
				.replaceAll("", " "));

		Call call = getServiceCall("");

		Object soapResult = call.invoke(paramList.toArray());

		// A null response is returned as null; a result that is not a String array throws
		// ClassCastException.
		return (String[]) soapResult;

	}

	/**
	 * Same shape as getProjectsByIntegratedAppPermission: three strings out, a String array back,
	 * no mappings registered; here the third argument is linkId.
	 */
	public String[] getIntegratedAppPermissionsForProject(String sessionId,
			String projectId, String linkId) throws RemoteException {
		List paramList = new ArrayList();

		paramList
				.add(null == sessionId ? sessionId : sessionId.replaceAll("",
						" "));
		paramList.add(null == projectId ? projectId : projectId.replaceAll("",
				" "));
		// A null linkId still fills the third slot, so the call always carries three arguments.
		paramList.add(null == linkId ? linkId : linkId
				.replaceAll("", " "));

		Call call = getServiceCall("");

		Object soapResult = call.invoke(paramList.toArray());

		return (String[]) soapResult;

	}
	
}
