package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.OperationClusterConstants;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapListMarshaler;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserGroupSoapListMarshaler;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;
import com.galroto.ce.soap60.webservices.cemain.UserSoapListMarshaler;
import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.CannotRequestRoleException;
import com.vasoftware.sf.server.services.access.rbac.DuplicateRoleRequestException;
import com.vasoftware.sf.server.services.access.rbac.InvalidResourceException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleNotFoundException;
import com.vasoftware.sf.server.services.access.rbac.RoleNotRequestableException;
import com.vasoftware.sf.server.services.access.rbac.RolePathList;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.RoleRequestList;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.PluggableLinkType;
import com.vasoftware.sf.server.types.ProjectGroupType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RequestKey;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RbacAppSoap extends WebService implements IRbacAppSoap {

	private static final Logger smLogger = Logger.getLogger(RbacAppSoap.class);

	private static final String RESOURCE_STAR = "*";

	/**
	 * Creates a new Role with the specified properties
	 *
	 * @param sessionId
	 *            the soap session identifier
	 * @param projectOrProjectGroupId
	 *            the identifier of the project / project group to create the
	 *            role in.
	 * @param title
	 *            string used to name the role
	 * @param description
	 *            string used to describe the role
	 * @param preventInheritance
	 *            if true, prevent the permission evaluator from traversing down
	 *            the project tree to find inherited role additions
	 * @param requestable
	 *            whether the role can be requested by anybody
	 * @param autoGrant
	 *            when requests for a role are approved
	 * @return newly created role
	 */
	public RoleSoapDO createRole(String sessionId,
			String projectOrProjectGroupId, String title, String description,
			boolean preventInheritance, boolean requestable, boolean autoGrant)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		validateString("projectId", projectOrProjectGroupId);
		validateString("title", title);
		checkAndSaveSessionId(sessionId);

		// A project group cannot carry requestable or auto-granted roles, so both flags are forced
		// off here, and the caller needs group admin rights rather than the project's create-role
		// permission.
		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
		if (projectPath.isProjectGroup()) {
			requestable = false;
			autoGrant = false;
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
		} else {
			checkPermission(projectPath, ProjectType.CATEGORY_CREATE.CREATE_ROLE);
		}

		// Order matters: the role must exist before its guid can be passed to setBlockRecurse and
		// makeRoleAutoGranted. The role is then read back so the returned object reflects both
		// later updates, not the state right after creation.
		try {
			RoleDO roleDO = getRbac().createRole(title, projectPath,
					description, requestable,
					new UserSessionKey[] { getSessionKey() });
			getRbac().setBlockRecurse(roleDO.key().getGuid(),
					preventInheritance,
					new UserSessionKey[] { getSessionKey() });
			getRbac().makeRoleAutoGranted(roleDO.key().getGuid(),
					new ProjectKey(projectOrProjectGroupId), autoGrant,
					new UserSessionKey[] { getSessionKey() });

			// Re-read so the marshalled result carries the block-recurse and auto-grant settings
			// and the version produced by the two updates above.
			roleDO = getRbac().getRole(roleDO.key(),
					new UserSessionKey[] { getSessionKey() });

			RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler
					.getInstance(getSessionKey()).rmiToSoap(roleDO);

			return roleSoapDO;
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (RoleNotRequestableException e) {
			throw new IllegalArgumentFault(e);
		}

	}

	/**
	 * Creates a new site wide Role with the specified properties
	 *
	 * @param sessionId
	 *            the soap session identifier
	 * @param title
	 *            string used to name the role
	 * @param description
	 *            string used to describe the role
	 * @param preventInheritance
	 *            if true, prevent the permission evaluator from traversing down
	 *            the project tree to find inherited role additions
	 * @return newly created site wide role
	 */
	public RoleSoapDO createSiteWideRole(String sessionId, String title,
			String description, boolean preventInheritance)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		checkAndSaveSessionId(sessionId);
		checkSiteWidePermission(RoleType.CATEGORY_CREATE.CREATE);

		RoleDO roleDO = null;

		try {
			roleDO = getRbac().createSiteWideRole(title, description,
					new UserSessionKey[] { getSessionKey() });

			// setBlockRecurse runs as a separate step after creation, so the role is fetched again
			// before returning.
			getRbac().setBlockRecurse(roleDO.key().getGuid(),
					preventInheritance,
					new UserSessionKey[] { getSessionKey() });

			roleDO = getRbac().getRole(roleDO.key(),
					new UserSessionKey[] { getSessionKey() });

			RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler
					.getInstance(getSessionKey()).rmiToSoap(roleDO);

			return roleSoapDO;
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Creates a new global Role with the specified properties
	 *
	 * @param sessionId
	 *            the soap session identifier
	 * @param title
	 *            string used to name the role
	 * @param description
	 *            string used to describe the role
	 * @param preventInheritance
	 *            if true, prevent the permission evaluator from traversing down
	 *            the project tree to find inherited role additions
	 * @param requestable
	 *            whether the role can be requested by anybody
	 * @return newly created global role
	 */
	public RoleSoapDO createGlobalRole(String sessionId, String title,
			String description, boolean preventInheritance, boolean requestable)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		checkAndSaveSessionId(sessionId);
		checkSiteWidePermission(RoleType.CATEGORY_CREATE.CREATE);

		RoleDO roleDO = null;

		try {
			roleDO = getRbac().createGlobalRole(title, description,
					requestable, new UserSessionKey[] { getSessionKey() });

			// As with site-wide roles, block-recurse is applied after creation and the role is
			// reloaded so the caller gets the current state and version.
			getRbac().setBlockRecurse(roleDO.key().getGuid(),
					preventInheritance,
					new UserSessionKey[] { getSessionKey() });

			roleDO = getRbac().getRole(roleDO.key(),
					new UserSessionKey[] { getSessionKey() });

			RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler
					.getInstance(getSessionKey()).rmiToSoap(roleDO);

			return roleSoapDO;
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Updates a role with the given data.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleData
	 *            The new role data to be set.
	 * @exception InvalidSessionFault
	 * @exception VersionMismatchFault
	 *                Thrown if the version number on the Role does not work;
	 *                reload the Role and try again
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 * @exception SystemFault
	 */
	public void setRoleData(String sessionId, RoleSoapDO roleData)
			throws InvalidSessionFault, VersionMismatchFault,
			PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault,
			SystemFault {

		checkAndSaveSessionId(sessionId);

		// A role created in a project group needs group admin rights. Every other role, including
		// one with an empty created-in id, needs the site-wide role edit permission.
		if (!StringUtil.isEmptyContents(roleData.getCreatedInProjectId())
				&& isProjectGroup(roleData.getCreatedInProjectId())) {
			checkGeneralPermission(getProjectPath(roleData
					.getCreatedInProjectId()), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
		} else {
			checkSiteWidePermission(RoleType.CATEGORY_EDIT.EDIT);
		}

		try {
			RoleDO roleRmiData = (RoleDO) RoleSoapDOMarshaler.getInstance(
					getSessionKey()).soapToRmi(roleData);

			// Block-recurse is set in its own call after the save, using the value carried in the
			// submitted role data.
			getRbac().saveRole(roleRmiData,
					new UserSessionKey[] { getSessionKey() });

			getRbac().setBlockRecurse(roleRmiData.key().getGuid(),
					roleRmiData.getBlockRecurse(),
					new UserSessionKey[] { getSessionKey() });

		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (VersionMismatchException e) {
			throw new VersionMismatchFault(e);
		} catch (NameAlreadyExistsException e) {
			throw new IllegalArgumentFault(e);
		} catch (RoleNotRequestableException e) {
			throw new IllegalArgumentFault(e);
		}

	}

	/**
	 * Get a DTO for the specified role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The role's identifier
	 * @return the RoleDO for the specified Role.
	 * @exception InvalidSessionFault
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception SystemFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 */
	public RoleSoapDO getRoleData(String sessionId, String roleId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO roleDO = getRbac()
					.getRole(new RoleKey(roleId),
							new UserSessionKey[] { getSessionKey() });

			// Roles owned by a project group are checked against group admin rights. All other
			// roles go through the project-or-site-wide rule below.
			ProjectPath roleCreatedInProjectPath = roleDO.getCreatedInProject();
			if (roleCreatedInProjectPath.isProjectGroup()) {
				checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(roleDO,
						RoleType.CATEGORY_VIEW.VIEW);
			}

			RoleSoapDO roleSoapDO = (RoleSoapDO) RoleSoapDOMarshaler.getInstance(
					getSessionKey()).rmiToSoap(roleDO);

			return roleSoapDO;
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Chooses the check by role type. A "Project" role is checked against the operation on that
	 * role within its creating project. Any other type, such as Site or Global, is checked against
	 * the site-wide cluster.
	 */
	private void checkPermissionBasedOnSideWideOrProjectRole(RoleDO role,
			Operation operation) throws InvalidSessionFault, SystemFault,
			PermissionDeniedFault {

		if (role.getRoleType().equals("Project")) {
			checkPermission(role.key(), operation, role
					.getCreatedInProject());
		} else {
			checkSiteWideRolePermission(operation);
		}

	}

	/**
	 * Hook to checkSiteWidePermission in access control service.
	 *
	 * @param operation
	 * @throws PermissionDeniedFault
	 * @throws InvalidSessionFault
	 */
	private void checkSiteWideRolePermission(Operation operation)
			throws PermissionDeniedFault, InvalidSessionFault {

		try {
			if (!getAccessControlService().hasPermissionInSiteWideCluster(
					getUserName(), operation,
					new UserSessionKey[] { getSessionKey() })) {
				throw new PermissionDeniedFault("Permission denied "
						+ operation);
			}
		} catch (InvalidUsernameException e) {
			throw new InvalidSessionFault(getSessionKey().toString());
		}

	}

	/**
	 * Deletes the role with the given ID.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role to delete
	 * @exception InvalidSessionFault
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception SystemFault
	 */
	public void deleteRole(String sessionId, String roleId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault {

		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });

			// The permission is checked against the loaded role's owning project before deleting,
			// so a missing role surfaces as NoSuchObjectFault before any permission check runs.
			ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
			if (roleCreatedInProjectPath.isProjectGroup()) {
				checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_DELETE.DELETE);
			}

			getRbac().deleteRole(role.key(),
					new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Adds an operation cluster (a set of related permissions) to the given
	 * role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role to update
	 * @param operationCluster
	 *            The name of the cluster to add to the Role.
	 * @param folderId
	 *            (optional) Folder path that is to be specified as the resource
	 *            for the operation cluster. Ignored if null or empty.
	 * @exception InvalidSessionFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception SystemFault
	 */
	public void addCluster(String sessionId, String roleId,
			String operationCluster, String folderId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		validateString("operationCluster", operationCluster);
		checkAndSaveSessionId(sessionId);

		// The cluster name is validated before any lookup, so an unknown name fails without
		// touching the role.
		if (!OperationClusterConstants.isValidClusterName(operationCluster)) {
			throw new IllegalArgumentFault("Illegal operation cluster: "
					+ operationCluster);
		}

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
			if (roleCreatedInProjectPath.isProjectGroup()) {
				checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_EDIT.ADD_OPERATION);
			}

			// constructResource also rejects a folder id for a "**" cluster. That check happens
			// only after the permission check has passed.
			Resource resource = constructResource(operationCluster, folderId);
			getRbac().addCluster(role.key(), operationCluster,
					resource, new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (InvalidResourceException e) {
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (NoSuchOperationClusterException e) {
			throw new IllegalArgumentFault(e);
		}

	}

	/**
	 * Adds an Integrated Application permission to the given project role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role to update
	 * @param integratedAppName
	 *            The name of the integrated application
	 * @param permission
	 *            The permission name
	 * @exception InvalidSessionFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception SystemFault
	 */
	public void addIntegratedApplicationPermission(String sessionId,
			String roleId, String integratedAppName, String permission)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		validateString("integratedAppName", integratedAppName);
		validateString("permission", permission);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			// Both lookups run before the permission check, so an unknown integrated application
			// or permission is reported as NoSuchObjectFault even to callers who lack edit rights.
			String prplId = getLinkId(
					role.getCreatedInProjectId().getGuid(),
					integratedAppName, roleId);
			String iaPermissionId = getIAPermissionId(integratedAppName,
					permission);

			ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
			if (roleCreatedInProjectPath.isProjectGroup()) {
				checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_EDIT.ADD_OPERATION);
			}
			// Integrated application permissions are stored as ordinary clusters named
			// "pluggable_" plus the permission guid. Their resource is the folder given by the
			// application's link id in the role's project.
			String operationCluster = "pluggable_" + iaPermissionId;
			Resource resource = new Resource("folder", prplId);
			getRbac().addCluster(role.key(), operationCluster,
					resource, new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (InvalidResourceException e) {
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (NoSuchOperationClusterException e) {
			throw new IllegalArgumentFault(e);
		}

	}

	/**
	 * Returns the link id of the given integrated application in the project;
	 * throws NoSuchObjectFault if it is not available.
	 *
	 * @param projectId
	 * @param integratedAppName
	 * @param roleId
	 * @return
	 * @throws InvalidSessionFault
	 * @throws NoSuchObjectFault
	 */
	private String getLinkId(String projectId, String integratedAppName,
			String roleId) throws InvalidSessionFault, NoSuchObjectFault {
		// A missing link and an empty link id are treated alike. Both end in the NoSuchObjectFault
		// below, which names the application and the role.
		String prplId = null;
		try {
			prplId = getPluggableComponent().getLinkIdByPlugName(
					projectId, integratedAppName,
					new UserSessionKey[] { getSessionKey() });
		} catch (NoSuchObjectException e) {
			// reported below as a missing link id
		}
		if (StringUtil.isEmptyContents(prplId)) {
			throw new NoSuchObjectFault("Integrated Application '"
					+ integratedAppName + "' is not available in role '"
					+ roleId + "'");
		}

		return prplId;
	}

	private String getIAPermissionId(String integratedAppName,
			String permission) throws InvalidSessionFault, NoSuchObjectFault {

		// The plugin id is resolved first because the permission is looked up per plugin. The two
		// failures give different messages: an unknown application keeps the service's exception,
		// while an unknown permission gets a message naming both.
		String plugId = null;
		try {
			plugId = getPluggableComponent().getPlugIdByPlugName(
					integratedAppName, new UserSessionKey[] { getSessionKey() });
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}

		try {
			return getPluggableComponent().getPluggablePermission(
					plugId, permission,
					new UserSessionKey[] { getSessionKey() }).getId().getGuid();
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault("No such permission '" + permission
					+ "' for '" + integratedAppName + "'");
		}
	}

	/**
	 * Removes an operation cluster (a set of related permissions) from a role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role to update
	 * @param operationCluster
	 *            The name of the cluster to remove from the Role.
	 * @param folderId
	 *            (optional) Folder path that is to be specified as the resource
	 *            for the operation cluster. Ignored if null or empty.
	 * @exception InvalidSessionFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception SystemFault
	 */
	public void removeCluster(String sessionId, String roleId,
			String operationCluster, String folderId)
			throws InvalidSessionFault, IllegalArgumentFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("roleId", roleId);
		validateString("operationCluster", operationCluster);

		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
			if (roleCreatedInProjectPath.isProjectGroup()) {
				checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_EDIT.REMOVE_OPERATION);
			}
			// The resource is built the same way as in addCluster, so a removal must pass the same
			// folder id that was used when the cluster was added.
			Resource resource = constructResource(operationCluster, folderId);
			getRbac().removeCluster(role.key(), operationCluster,
					resource, new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (NoSuchOperationClusterException e) {
			throw new IllegalArgumentFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Take cluster name and optional folder id string and return properly
	 * constructed Resource
	 *
	 * @param operationCluster
	 *            cluster name
	 * @param folderId
	 *            optional folder id string
	 * @return corresponding <code>Resource</code>
	 * @throws IllegalArgumentFault
	 *             thrown when a folder id is given for a "**" cluster or the
	 *             operation cluster is invalid
	 */
	private Resource constructResource(String operationCluster, String folderId)
			throws IllegalArgumentFault, NoSuchObjectFault, InvalidSessionFault {
		String value;

		boolean isSpecified = folderId != null && folderId.length() != 0;
		if (OperationClusterConstants.isStarStarCluster(operationCluster)) {
			// "**" cluster
			if (folderId != null && folderId.length() != 0) {
				// a folder id is not allowed for this cluster
				throw new IllegalArgumentFault("folderId", "must be empty");
			}
			value = RESOURCE_STAR;
		} else {
			// non-"**" cluster
			value = (isSpecified) ? getFolderPath(folderId).getFolderPathString() : RESOURCE_STAR;
		}

		// The cluster name is checked here too, because removeCluster does not validate it before
		// calling.
		if (OperationClusterConstants.isValidClusterName(operationCluster)) {
			return new Resource(OperationClusterConstants
					.getClusterResource(operationCluster, isSpecified), value);
		}
		throw new IllegalArgumentFault("Illegal operation cluster: "
				+ operationCluster);
	}

	/**
	 * Lists the operations clusters (set of related operations) that have been
	 * added to the given Role.
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session
	 * @param roleId
	 *            The identifier of the role
	 * @return The set of clusters applied to the Role.
	 * @exception InvalidSessionFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception NoSuchObjectFault
	 * @exception SystemFault
	 */
	public RoleClusterSoapList listClusters(String sessionId, String roleId)
			throws InvalidSessionFault, IllegalArgumentFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("roleId", roleId);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			ProjectPath roleCreatedInProjectPath = role.getCreatedInProject();
			if (roleCreatedInProjectPath.isProjectGroup()) {
				checkGeneralPermission(roleCreatedInProjectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_VIEW.VIEW);
			}

			Map clusterMap = getRbac().listClusters(role.key(),
					new UserSessionKey[] { getSessionKey() });

			// The marshaler receives the role's owning project so cluster resources can be
			// expressed relative to it.
			SoapMarshaler marshaler = RoleClusterSoapListMarshaler.getInstance(
					getSessionKey(), role.getCreatedInProject());

			return (RoleClusterSoapList) marshaler.rmiToSoap(clusterMap);
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Lists the operations clusters (set of related operations/resource path)
	 * for access permissions (create project, delete project ...)
	 *
	 * This API would return with permissionDenied exception in case the project
	 * passed is a project group
	 *
	 * @param sessionId
	 * @param projectId
	 * @return
	 * @throws InvalidSessionFault
	 * @throws IllegalArgumentFault
	 * @throws NoSuchObjectFault
	 * @throws PermissionDeniedFault
	 * @throws SystemFault
	 */
	public RoleCluster2SoapList listClusterForDefaultAccessPermissions(
			String sessionId, String projectId) throws InvalidSessionFault,
			IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault,
			SystemFault {
		validateString("projectId", projectId);
		checkAndSaveSessionId(sessionId);

		ProjectPath projectPath = getProjectPath(projectId);
		// Project groups are refused outright with PermissionDeniedFault rather than
		// NoSuchObjectFault.
		if (projectPath.isProjectGroup()) {
			throw new PermissionDeniedFault(
					"Operation cluster list will not be available for project group id");
		}
		checkPermission(getProjectPath(projectId),
				ProjectType.CATEGORY_ADMIN.ADMIN);
		List clusterList = getRbac().listClusterForDefaultAccessPermissions(
				projectId, new UserSessionKey[] { getSessionKey() });
		SoapMarshaler marshaler = RoleCluster2SoapListMarshaler.getInstance(
				getSessionKey(), getProjectPath(projectId));
		return (RoleCluster2SoapList) marshaler.rmiToSoap(clusterList);
	}

	/**
	 * Adds the given User (specified by the given user identifier) to the user
	 * list of the given Role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role
	 * @param username
	 *            The user identifier of the User to add
	 * @exception InvalidSessionFault
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception SystemFault
	 * @exception NoSuchObjectFault
	 * @exception ObjectAlreadyExistsFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 */
	public void addUser(String sessionId, String roleId, String username)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		validateString("username", username);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			checkPermissionBasedOnSideWideOrProjectRole(role,
					RoleType.CATEGORY_EDIT.ADD_USER);

			getRbac().addUser(username, role.key(),
					role.getCreatedInProject(),
					new UserSessionKey[] { getSessionKey() });

		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		}

	}

	/**
	 * Grants the roles set in UserRolesSoapDO[] to the user-name mentioned in
	 * UserRolesSoapDO[] with in the projectId. Every entry must name at least
	 * one role. In case error occurs while granting this operation would
	 * not rollback the already grants to the project members.
	 *
	 * @param sessionId
	 * @param userRolesSoapDOs
	 *            unique set of user-names
	 * @param projectId
	 * @throws InvalidSessionFault
	 * @throws PermissionDeniedFault
	 * @throws SystemFault
	 * @throws NoSuchObjectFault
	 * @throws ObjectAlreadyExistsFault
	 * @throws IllegalArgumentFault
	 */
	public void grantRolesToMembers(String sessionId,
			UserRolesSoapDO[] userRolesSoapDOs, String projectId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		validateString("projectId", projectId);
		checkAndSaveSessionId(sessionId);
		// Only normal projects are accepted here. Project groups and other paths are refused
		// before any permission check.
		assertNormalProject(projectId);
		try {
			ProjectPath projectPath = getProjectPath(projectId);
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
			// Nothing is rolled back if granting fails part-way. Grants already made to earlier
			// users stay in place.
			Map userRolesMap = getUserRolesMap(userRolesSoapDOs);
			// An empty input array yields an empty map, so the service is not called at all.
			if (!userRolesMap.keySet().isEmpty()) {
				getRbac().addUserRoles(userRolesMap, projectPath,
						new UserSessionKey[] { getSessionKey() });
			}
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		}
	}

	/**
	 * Builds a map from user name to role id array. Every entry needs a non-empty user name and at
	 * least one non-empty role id, or the whole call fails before anything is changed. If a user
	 * name appears twice, the later entry replaces the earlier one in the map.
	 */
	private Map getUserRolesMap(UserRolesSoapDO[] userRolesSoapDOs)
			throws IllegalArgumentFault {
		Map userRolesMap = new HashMap();
		UserRolesSoapDO userRolesSoapDO = null;
		for (int i = 0; i < userRolesSoapDOs.length; i++) {
			userRolesSoapDO = userRolesSoapDOs[i];
			validateString("userName", userRolesSoapDO.getUserName());
			if (userRolesSoapDO.getRoleIds() == null
					|| userRolesSoapDO.getRoleIds().length <= 0) {
				throw new IllegalArgumentFault("roles");
			}
			validateStringArray("role", userRolesSoapDO.getRoleIds());
			userRolesMap.put(userRolesSoapDO.getUserName(), userRolesSoapDO
					.getRoleIds());
		}
		return userRolesMap;
	}

	/**
	 * Removes the User specified by the given user identifier from the given
	 * Role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role
	 * @param username
	 *            The user identifier of the User to remove
	 * @exception InvalidSessionFault
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception SystemFault
	 * @exception NoSuchObjectFault
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 */
	public void removeUser(String sessionId, String roleId, String username)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		validateString("username", username);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });

			// Global roles have no per-role member list to remove from, so they are refused before
			// any permission check.
			if (role.getRoleType().equals("Global")) {
				throw new IllegalArgumentFault(
						"removeUser is not applicable for Global Roles.");
			}
			if (role.getCreatedInProject().isProjectGroup()) {
				checkGeneralPermission(role.getCreatedInProject(), ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_EDIT.REMOVE_USER);
			}
			getRbac().removeUser(username, role.key(),
					role.getCreatedInProject(),
					new UserSessionKey[] { getSessionKey() });

		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Removes the given roles from the given users in the project.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param userRolesSoapDOs
	 *            The set of users and roles to remove.
	 * @param projectId
	 *            The project for which the roles are to be removed. Used to
	 *            verify permissions.
	 * @exception InvalidSessionFault
	 * @exception PermissionDeniedFault
	 *                Thrown to signal a permissions error
	 * @exception IllegalArgumentFault
	 *                Thrown to signal an invalid argument
	 * @exception SystemFault
	 * @exception NoSuchObjectFault
	 * @see #removeUser(String, String, String)
	 * @see #getUserRoleList(String, String, String)
	 */
	public void revokeRolesFromMembers(String sessionId,
			UserRolesSoapDO[] userRolesSoapDOs, String projectId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {
		validateString("projectId", projectId);

		checkAndSaveSessionId(sessionId);
		assertNormalProject(projectId);

		try {
			ProjectPath projectPath = getProjectPath(projectId);
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
			Map userRolesMap = getUserRolesMap(userRolesSoapDOs);
			if (!userRolesMap.keySet().isEmpty()) {
				getRbac().removeUserRoles(userRolesMap, projectPath,
						new UserSessionKey[] { getSessionKey() });
			}
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Adds the User specified by the given user identifier to the given
	 * project/project group in the given role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role
	 * @param username
	 *            The user identifier of the User to add
	 * @param projectOrProjectGroupId
	 *            The project identifier or project group identifier to add the
	 *            user to.
	 */
	public void addUserToProjectRole(String sessionId, String roleId,
			String username, String projectOrProjectGroupId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		validateString("username", username);
		validateString("projectOrProjectGroupId", projectOrProjectGroupId);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			// Site-wide roles cannot be assigned per project, so they are refused here.
			if ("Site".equals(role.getType()
					.getTypeString())) {
				throw new IllegalArgumentFault(
						"Site wide roles not supported.");
			}

			// The permission is checked against the target project or group, not the role's owning
			// project. For a normal project, however, the role-based rule still applies.
			ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_EDIT.ADD_USER);
			}

			// The user is added at the path passed by the caller, which can differ from the role's
			// own project when the role is inherited.
			getRbac().addUser(username, role.key(),
					getProjectPath(projectOrProjectGroupId),
					new UserSessionKey[] { getSessionKey() });

		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		}

	}

	/**
	 * Removes the User specified by the given user identifier from the given
	 * project role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role
	 * @param username
	 *            The user identifier of the User to remove
	 * @param projectOrProjectGroupId
	 *            The project identifier or project group identifier from which
	 *            user is to be removed.
	 */
	public void removeUserFromProjectRole(String sessionId, String roleId,
			String username, String projectOrProjectGroupId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {

		validateString("roleId", roleId);
		validateString("username", username);
		validateString("projectOrProjectGroupId", projectOrProjectGroupId);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_EDIT.REMOVE_USER);
			}
			getRbac().removeUser(username, role.key(),
					getProjectPath(projectOrProjectGroupId),
					new UserSessionKey[] { getSessionKey() });

		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Adds the given User Group (specified by the given user group identifier,
	 * with project id or project group id) to the User Group list of the given
	 * Role, with in the project pass it.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param groupId
	 *            The identifier of the user group
	 * @param roleId
	 *            The identifier of the role
	 * @param projectOrProjectGroupId
	 *            The project identifier or project group identifier to add
	 *            group to.
	 *
	 */
	public void addGroup(String sessionId, String groupId, String roleId,
			String projectOrProjectGroupId) throws IllegalArgumentFault,
			InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, ObjectAlreadyExistsFault {

		validateString("groupId", groupId);
		validateString("roleId", roleId);
		validateString("projectId", projectOrProjectGroupId);
		checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				checkPermissionBasedOnSideWideOrProjectRole(role,
						RoleType.CATEGORY_ADMIN.ADMIN);
			}
			getRbac().addGroup(new GroupKey(groupId), role.key(),
					projectPath, new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		}

	}

	/**
	 * Removes the User Group (specified by the given user group identifier,
	 * with project id or project group id) from the User Group list of the
	 * given Role, with in the project pass it.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param groupId
	 *            The identifier of the user group
	 * @param roleId
	 *            The identifier of the role
	 * @param projectOrProjectGroupId
	 *            The project identifier or project group identifier to remove
	 *            the group from.
	 */
	public void removeGroup(String sessionId, String groupId, String roleId,
			String projectOrProjectGroupId) throws IllegalArgumentFault,
			InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
			SystemFault, NoSuchObjectFault {

		validateString("groupId", groupId);
		validateString("roleId", roleId);
		validateString("projectId", projectOrProjectGroupId);
		checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				// Unlike addGroup, a non-group path is checked directly against the role's admin
				// permission in its owning project, without the site-wide branch.
				checkPermission(role.key(), RoleType.CATEGORY_ADMIN.ADMIN,
						role.getCreatedInProject());
			}
			getRbac().removeGroup(new GroupKey(groupId), role.key(),
					projectPath, new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}

	}

	/**
	 * Lists all direct roles for the given project.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param projectOrProjectGroupId
	 *            The project-id / project group id to get session wide project
	 *            direct roles.
	 * @return The set of roles that pertain to the given project, including the
	 *         common role.
	 */
	public RoleSoapList getRoleList(String sessionId,
			String projectOrProjectGroupId) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			ObjectAlreadyExistsFault, IllegalArgumentFault {

		validateString("projectId", projectOrProjectGroupId);
		checkAndSaveSessionId(sessionId);

		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
		// Three access levels apply. A project group needs group admin. The projects branch itself
		// needs the site-wide role list permission. Any other project needs project admin.
		if (projectPath.isProjectGroup()) {
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
		} else if (projectPath.equals(ProjectPath.PROJECTS_BRANCH)) {
			checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);
		} else {
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
		}

		// Passing false limits the result to roles created directly at this path.
		RoleList roleList = getRbac().listRolesByProject(projectPath, false,
				new UserSessionKey[] { getSessionKey() });

		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);

	}

	/**
	 * Gets all inherited roles for the given project.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param projectId
	 *            The project identifier.
	 * @return The set of roles that pertain to the given project, including the
	 *         common and site-wide roles.
	 */
	public RoleSoapList getInheritedRoleList(String sessionId, String projectId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {

		validateString("projectId", projectId);
		checkAndSaveSessionId(sessionId);

		ProjectPath projectPath = getProjectPath(projectId);
		if (projectPath.equals(ProjectPath.PROJECTS_BRANCH)) {
			checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);
		} else {
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
		}

		RoleList roleList = getRbac().listInheritedRolesByProject(projectPath,
				new UserSessionKey[] { getSessionKey() });

		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);

	}

	/**
	 * Lists all members (assigned through roles) of the given role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role
	 * @return The list of member of this role.
	 */
	public UserSoapList getRoleMemberList(String sessionId, String roleId)
			throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("roleId", roleId);
		checkAndSaveSessionId(sessionId);

		UserList userList = null;
		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			ProjectPath projectPath = role.getCreatedInProject();
			// Global roles are refused here as in removeUser.
			if (role.getRoleType().equals("Global")) {
				throw new IllegalArgumentFault(
						"getRoleMemberList is not applicable for Global Roles");
			}
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				// Project info view is enough to list members. Without it, the caller needs view
				// rights on the role itself.
				if (!getAccessControlService()
						.hasGeneralPermissionIgnoringLicense(projectPath,
								ProjectType.CATEGORY_INFO.VIEW,
								new UserSessionKey[] { getSessionKey() })) {

					checkPermissionBasedOnSideWideOrProjectRole(role,
							RoleType.CATEGORY_VIEW.VIEW);
				}
			}

			userList = getRbac().getUsers(role.key(),
					new UserSessionKey[] { getSessionKey() });
			// Login information is added before marshalling, and setPartialOrFullUserData then
			// decides how much of each user record the caller sees.
			userList = getUserService().addUserLoginInfo(userList,
					new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(roleId);
		}

		UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
				.getInstance().rmiToSoap(userList);

		setPartialOrFullUserData(soapList);
		return soapList;

	}

	/**
	 * Lists all members (assigned through roles) of the role for the given
	 * project.
	 *
	 * @param sessionId
	 * @param roleId
	 * @param projectOrProjectGroupId
	 * @return
	 * @throws IllegalArgumentFault
	 * @throws InvalidSessionFault
	 * @throws PermissionDeniedFault
	 * @throws NoSuchObjectFault
	 * @throws SystemFault
	 */
	public UserSoapList getProjectRoleMemberList(String sessionId,
			String roleId, String projectOrProjectGroupId)
			throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("roleId", roleId);
		// ignore projectId. it will be checked during the operation
		checkAndSaveSessionId(sessionId);

		UserList userList = null;
		try {
			// If the caller has role view at this path, every further check is skipped. Otherwise
			// group admin is required for a project group, and for a project either info view or
			// view rights on the role. The role is loaded only in that last case, so an unknown
			// role may surface only from getUsers.
			ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
			if (!getAccessControlService().hasGeneralPermissionIgnoringLicense(
					projectPath, RoleType.CATEGORY_VIEW.VIEW,
					new UserSessionKey[] { getSessionKey() })) {

				if (projectPath.isProjectGroup()) {
					checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
				} else {
					if (!getAccessControlService()
							.hasGeneralPermissionIgnoringLicense(projectPath,
									ProjectType.CATEGORY_INFO.VIEW,
									new UserSessionKey[] { getSessionKey() })) {

						RoleDO role = getRbac().getRole(new RoleKey(roleId),
								new UserSessionKey[] { getSessionKey() });
						checkPermissionBasedOnSideWideOrProjectRole(role,
								RoleType.CATEGORY_VIEW.VIEW);
					}
				}
			}
			userList = getRbac().getUsers(new RoleKey(roleId), projectPath,
					null, null,
					new UserSessionKey[] { getSessionKey() });
			// adding user login information
			userList = getUserService().addUserLoginInfo(userList,
					new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(roleId);
		} catch (SearchQuerySyntaxException e) {
			throw new SystemFault(e);
		} catch (PermissionDeniedFault e) {
			throw new PermissionDeniedFault("Permission Denied");
		}
		UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
				.getInstance().rmiToSoap(userList);

		setPartialOrFullUserData(soapList);
		return soapList;
	}

	/**
	 * List all the roles that are associated with the given user.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param username
	 *            The identifier of the user
	 * @return The list of direct roles with this project associated with this
	 *         user.
	 */
	public RoleSoapList getUserRoleList(String sessionId,
			String projectOrProjectGroupId, String username)
			throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("username", username);
		checkAndSaveSessionId(sessionId);

		// Checking permission
		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
		// Users may list their own roles with plain view permission. Listing another user's roles
		// needs admin, which project info view replaces for normal projects.
		if (this.getUserName().equals(username)) {
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_VIEW.VIEW);
			} else {
				checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
			}
		} else {
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				if (!getAccessControlService()
						.hasGeneralPermissionIgnoringLicense(projectPath,
								ProjectType.CATEGORY_INFO.VIEW,
								new UserSessionKey[] { getSessionKey() })) {
					checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
				}
			}
		}

		RoleList roleList = getRbac().listRolesByUser(username, projectPath,
				new UserSessionKey[] { getSessionKey() });
		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);
	}

	/**
	 * Get a list of all Site-Wide roles that are associated with the given
	 * user.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param username
	 *            The identifier of the user
	 * @return The list of site wide roles associated with this user.
	 */
	public RoleSoapList getUserSiteWideRoleList(String sessionId,
			String username) throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("username", username);
		checkAndSaveSessionId(sessionId);

		// Checking permission
		ProjectPath projectPath = ProjectPath.ROOT_PROJECT_PATH;
		if (!hasSiteWidePermission(RoleType.CATEGORY_VIEW.VIEW)) {
			throw new PermissionDeniedFault(
					"User does not have Role view permission to get site wide role list ");
		}

		RoleList roleList = getRbac().listRolesByUser(username, projectPath,
				new UserSessionKey[] { getSessionKey() });
		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);
	}

	/**
	 * Get a list of all Site-Wide roles
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @return The list of site wide roles.
	 */
	public RoleSoapList getSiteWideRoleList(String sessionId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// Checking permission
		checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);
		RoleList roleList = getRbac().listRolesByType(
				"Site",
				new UserSessionKey[] { getSessionKey() });
		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);
	}

	/**
	 * Get a list of all Global roles
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @return The list of global roles.
	 */
	public RoleSoapList getGlobalRoleList(String sessionId)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// Checking permission
		checkSiteWidePermission(RoleType.CATEGORY_VIEW.LIST);

		RoleList roleList = getRbac().listRolesByType(
				"Global",
				new UserSessionKey[] { getSessionKey() });
		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);
	}

	/**
	 * Get a list of all Global roles for role assignment. Uses projectId and
	 * user permissions for this.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param projectOrProjectGroupId
	 *            for which the list of global role(s) is to be fetched
	 * @return The list of global roles for assignment.
	 */
	public RoleSoapList getGlobalRolesForAssignment(String sessionId,
			String projectOrProjectGroupId) throws InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectOrProjectGroupId);
		// The caller must administer the target project or group even though the listed global
		// roles are the same for every project.
		if (projectPath.isProjectGroup()) {
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
		} else {
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
		}
		RoleList roleList = getRbac().listRolesByType(
				"Global",
				new UserSessionKey[] { getSessionKey() });
		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);
	}

	/**
	 * Get the list of roles associated with the group at the specific project
	 * path
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param groupId
	 *            The id of the group
	 * @param projectIdOrProjectGroupId
	 *            project path to list
	 * @return
	 */
	public RoleSoapList getGroupRoleList(String sessionId, String groupId,
			String projectIdOrProjectGroupId) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {

		validateString("groupId", groupId);
		validateString("projectIdOrProjectGroupId",
				projectIdOrProjectGroupId);
		checkAndSaveSessionId(sessionId);

		// Checking permission
		ProjectPath projectPath = getProjectPath(projectIdOrProjectGroupId);
		if (projectPath.isProjectGroup()) {
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
		} else {
			// Either project info view or project admin is enough.
			if (!getAccessControlService()
					.hasGeneralPermissionIgnoringLicense(projectPath,
							ProjectType.CATEGORY_INFO.VIEW,
							new UserSessionKey[] { getSessionKey() })
					&& !getAccessControlService()
							.hasGeneralPermissionIgnoringLicense(projectPath,
									ProjectType.CATEGORY_ADMIN.ADMIN,
									new UserSessionKey[] { getSessionKey() })) {
				throw new PermissionDeniedFault(
						"User does not have permissions to perform the operation");
			}
		}

		RoleList roleList = getRbac().listRolesByGroup(new GroupKey(groupId),
				projectPath, new UserSessionKey[] { getSessionKey() });

		return (RoleSoapList) RoleSoapListMarshaler.getInstance().rmiToSoap(
				roleList);

	}

	/**
	 * List all the groups that belong to the given role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param roleId
	 *            The identifier of the role
	 * @return The list of member of this role.
	 */
	public UserGroupSoapList getRoleGroupList(String sessionId, String roleId)
			throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault {

		validateString("roleId", roleId);
		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
			ProjectPath projectPath = role.getCreatedInProject();
			if (projectPath.isProjectGroup()) {
				checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
			} else {
				if (!getAccessControlService()
						.hasGeneralPermissionIgnoringLicense(projectPath,
								ProjectType.CATEGORY_INFO.VIEW,
								new UserSessionKey[] { getSessionKey() })
						&& !getAccessControlService()
								.hasGeneralPermissionIgnoringLicense(
										projectPath,
										ProjectType.CATEGORY_ADMIN.ADMIN,
										new UserSessionKey[] { getSessionKey() })) {
					throw new PermissionDeniedFault(
							"User does not have permissions to perform the operation");
				}
			}
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(roleId);
		}

		GroupList groupList = getRbac()
				.getGroups(new RoleKey(roleId),
						new UserSessionKey[] { getSessionKey() });

		// update the Map with new userGroupList according to the distinct
		// groupname
		if (!groupList.isEmpty() && groupList.size() > 1) {
			Iterator it = groupList.iterator();
			Map checkGroupMap = new HashMap();
			boolean duplicate = false;
			while (it.hasNext()) {
				GroupRow dataRow = (GroupRow) it.next();
				if (!checkGroupMap.containsKey(dataRow.getFullName())) {
					checkGroupMap.put(dataRow.getFullName(), dataRow);
				} else {
					duplicate = true;
				}
			}
			if (duplicate) {
				groupList = new GroupList();
				Iterator i = checkGroupMap.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry entry = (Map.Entry) i.next();
					GroupRow groupRow = (GroupRow) entry.getValue();
					groupList.add(groupRow);
				}
			}
		}
		return (UserGroupSoapList) UserGroupSoapListMarshaler.getInstance()
				.rmiToSoap(groupList);

	}

	/**
	 * List all roles associated with groups for a project.
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session
	 * @param projectId
	 *            the id of the project to look inside
	 * @return mapping of GroupDO to associated RoleDO
	 */
	public RoleGroupSoapList listGroupRolesByProject(String sessionId,
			String projectId) throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault {

		validateString("projectId", projectId);
		checkAndSaveSessionId(sessionId);

		ProjectPath projectPath = getProjectPath(projectId);
		// This call serves only normal projects. A project group id is reported as if it did not
		// exist; listGroupRolesByProjectGroup covers groups.
		if (projectPath.isProjectGroup()) {
			throw new NoSuchObjectFault(projectId);
		}
		if (!getAccessControlService().hasGeneralPermissionIgnoringLicense(
				projectPath, ProjectType.CATEGORY_INFO.VIEW,
				new UserSessionKey[] { getSessionKey() })
				&& !getAccessControlService()
						.hasGeneralPermissionIgnoringLicense(projectPath,
								ProjectType.CATEGORY_ADMIN.ADMIN,
								new UserSessionKey[] { getSessionKey() })) {
			throw new PermissionDeniedFault(
					"User does not have permissions to perform the operation");
		}

		RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(
				projectPath, new UserSessionKey[] { getSessionKey() });

		return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance()
				.rmiToSoap(roleGroupList);

	}

	/**
	 * Lists the users of the groups in the given role.
	 *
	 * @param sessionId
	 *            The identifier of this session
	 * @param projectIdOrProjectGroupId
	 *            The project or project group used to check permissions.
	 * @param roleId
	 *            The identifier of the role
	 * @return The list of users of the groups in the given role.
	 */
	public UserSoapList getRoleGroupUsers(String sessionId,
			String projectIdOrProjectGroupId, String roleId)
			throws IllegalArgumentFault, InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {

		validateString("roleId", roleId);
		checkAndSaveSessionId(sessionId);
		ProjectPath projectPath = getProjectPath(projectIdOrProjectGroupId);
		if (projectPath.isProjectGroup()) {
			checkGeneralPermission(projectPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);
		} else {
			checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
		}

		// The permission check is made against the given path, but the users returned come from
		// the role as a whole, not only from that path.
		UserList userList = getRbac().getRoleGroupUsers(new RoleKey(roleId),
				new UserSessionKey[] { getSessionKey() });
		// adding user login information
		userList = getUserService().addUserLoginInfo(userList,
				new UserSessionKey[] { getSessionKey() });

		UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
				.getInstance().rmiToSoap(userList);

		setPartialOrFullUserData(soapList);

		return soapList;
	}

	/**
	 * Lists all the pattern definitions for a given role:repository.
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session.
	 * @param roleId
	 *            The identifier for role.
	 * @param repositoryId
	 *            The identifier for the repository.
	 * @return The list of patterns as a list.
	 */
	public SoapNamedValues listRolePaths(String sessionId, String roleId,
			String repositoryId) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {
		validateString("roleId", roleId);
		validateString("repositoryId", repositoryId);

		checkAndSaveSessionId(sessionId);

		RoleDO roleDO;

		try {
			roleDO = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}

		checkPermission(roleDO.getCreatedInProject(),
				ProjectType.CATEGORY_ADMIN.ADMIN);

		// The two false arguments are passed through unchanged. The NoSuchObjectException handler
		// must stay ahead of the general Exception handler, otherwise it would be unreachable.
		try {
			RolePathList rolePathList = getRbac().listRolePaths(roleDO.key(),
					new RepositoryKey(repositoryId), false, false,
					new UserSessionKey[] { getSessionKey() });

			return (SoapNamedValues) RolePathSoapListMarshaler.getInstance()
					.rmiToSoap(rolePathList);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (Exception e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Sets (creates/overwrites as necessary) the patterns for a
	 * role:repository. Please use listRolePaths call for that repository first,
	 * as this API will delete any unspecified patterns.
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session.
	 * @param roleId
	 *            The identifier for role.
	 * @param repositoryId
	 *            The identifier for the repository.
	 * @param rolePaths
	 *            The list of patterns as a list.
	 */
	public void setRolePaths(String sessionId, String roleId,
			String repositoryId, SoapNamedValues rolePaths)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault, IllegalArgumentFault {
		validateString("roleId", roleId);
		validateString("repositoryId", repositoryId);

		checkAndSaveSessionId(sessionId);

		RoleDO roleDO;

		try {
			roleDO = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}

		checkPermission(roleDO.getCreatedInProject(),
				ProjectType.CATEGORY_ADMIN.ADMIN);

		// The submitted list replaces every existing pattern for this role and repository, so
		// patterns left out are deleted. Any failure, including a malformed input, is reported as
		// SystemFault.
		try {
			RolePathList rolePathList = (RolePathList) RolePathSoapListMarshaler
					.getInstance().soapToRmi(rolePaths);

			getRbac().setRolePaths(roleDO.key(),
					new RepositoryKey(repositoryId), rolePathList,
					new UserSessionKey[] { getSessionKey() });

		} catch (Exception e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Get all projects for which a given user has particular action/permission
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session.
	 * @param operationString
	 *            The action/permission.
	 * @param userName
	 *            The username for which projects has to be searched.
	 * @return The list of projects.
	 */
	public ProjectSoapList getProjectsForAction(String sessionId,
			String operationString, String userName) throws InvalidSessionFault,
			PermissionDeniedFault, IllegalArgumentFault, SystemFault,
			NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);
		// The super-user check comes before argument validation, so other callers always get
		// PermissionDeniedFault whatever they pass.
		if (!isSuperUser()) {
			throw new PermissionDeniedFault(
					"Only super user can access getProjectsForAction");
		}

		validateString("operationString", operationString);
		validateString("userName", userName);

		try {
			// Retrieve operation details from the operationString input. Eg. If
			// input is 'Information.View', the output contains the '
			// InformationType.View' Operation object
			Operation operation = this.getOperation(operationString, null,
					null);
			String objectId = null;

			// check the object type is PluggableLinkType to trigger a different
			// code path with in getProjectsForOperation API
			if (operation.getObjectType() instanceof PluggableLinkType) {
				String[] tokens = operationString.split("\\.");
				objectId = tokens[1];
			}

			// retrieve the list of projects for which the given user has the
			// permission(operation/objectType) as granted
			ProjectList projectList = getCoreService()
					.getProjectsForOperation(userName, operation, objectId,
							new UserSessionKey[] { getSessionKey() });
			return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
					.rmiToSoap(projectList);
		} catch (InvalidUsernameException ie) {
			throw new NoSuchObjectFault(ie);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentFault(e);
		}
	}

	/**
	 * Request a Role for a user.
	 *
	 * @param sessionId
	 *            sessionId of user
	 * @param roleId
	 *            id of requestable role
	 * @exception IllegalArgumentFault
	 *            role not requestable
	 */
	public void requestRole(String sessionId, String roleId, String projectId)
			throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
			IllegalArgumentFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		try {

			// Only normal project ids are accepted, and the requester must already be a member of
			// that project.
			if (!isProjectId(projectId)) {
				throw new IllegalArgumentFault(
						"Only Project roles are requestable");
			}
			if (!getCoreService().isProjectMember(new ProjectKey(projectId),
					getUserName(), new UserSessionKey[] { getSessionKey() })) {
				throw new IllegalArgumentFault(
						"Only project members can request for the role");
			} else {
				getRbac()
						.requestRole(new RoleKey(roleId),
								getProjectPath(projectId),
								new UserSessionKey[] { getSessionKey() });
			}

		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (RoleNotRequestableException e) {
			throw new IllegalArgumentFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (CannotRequestRoleException e) {
			throw new IllegalArgumentFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new IllegalArgumentFault(e);
		} catch (DuplicateRoleRequestException e) {
			throw new IllegalArgumentFault(e);
		}
	}

	/**
	 * Mark a role auto granted
	 *
	 * @param sessionId
	 *            sessionid
	 * @param roleId
	 *            roleId to be marked
	 * @param autoGrant
	 *            explicitly mark autogranted true/false
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 * @throws NoSuchObjectFault
	 * @throws PermissionDeniedFault
	 * @throws IllegalArgumentFault
	 */
	public void setAutomaticallyGrantOnRequest(String sessionId, String roleId,
			String projectId, boolean autoGrant) throws InvalidSessionFault,
			SystemFault, PermissionDeniedFault, NoSuchObjectFault,
			IllegalArgumentFault {

		checkAndSaveSessionId(sessionId);

		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });

			// Site roles need the site-wide role edit permission. For other roles, a project group
			// is rejected. A role created in this project is checked on the role itself, while an
			// inherited one is checked by general permission on the project.
			if ("Site"
					.equals(role.getType().getTypeString())) {
				checkSiteWidePermission(RoleType.CATEGORY_EDIT.EDIT);
			} else {
				if (isProjectGroup(projectId)) {
					throw new IllegalArgumentFault(
							"Project group roles cannot be marked auto grant.");
				}
				boolean directRole = role.getCreatedInProjectId().getGuid()
						.equals(projectId);
				if (directRole) {
					checkPermission(role.key(), RoleType.CATEGORY_EDIT.EDIT,
							getProjectPath(projectId));
				} else {
					checkGeneralPermission(getProjectPath(projectId), RoleType.CATEGORY_EDIT.EDIT);
				}
			}

			getRbac().makeRoleAutoGranted(roleId, new ProjectKey(projectId),
					autoGrant, new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		} catch (RoleNotRequestableException e) {
			throw new IllegalArgumentFault(e);
		}

	}

	/**
	 * Check if a role is "AutomaticallyGrantOnRequest"
	 *
	 * @param sessionId
	 *            sessionId
	 * @param roleId
	 *            roleId for which the flag is to be checked
	 * @param projectId
	 *            project for which we want to check the autoGrant
	 * @return boolean
	 * @throws InvalidSessionFault
	 * @throws SystemFault
	 * @throws PermissionDeniedFault
	 */
	public boolean getAutomaticallyGrantOnRequest(String sessionId,
			String roleId, String projectId) throws InvalidSessionFault,
			SystemFault, PermissionDeniedFault, NoSuchObjectFault,
			IllegalArgumentFault {

		boolean isRoleAutoGranted;
		checkAndSaveSessionId(sessionId);
		try {
			RoleDO role = getRbac().getRole(new RoleKey(roleId),
					new UserSessionKey[] { getSessionKey() });

			// Site roles and project groups skip the project checks. The final value is always the
			// one returned by isRoleAutoGranted below.
			if ("Site".equals(role.getType()
					.getTypeString())) {
				checkSiteWidePermission(RoleType.CATEGORY_VIEW.VIEW);
				isRoleAutoGranted = false;
			} else {
				if (isProjectGroup(projectId)) {
					isRoleAutoGranted = false;
				} else {
					boolean directRole = role.getCreatedInProjectId().getGuid()
							.equals(projectId);
					if (directRole) {
						checkPermission(role.key(),
								RoleType.CATEGORY_VIEW.VIEW, getProjectPath(projectId));
					} else {
						checkGeneralPermission(getProjectPath(projectId),
								RoleType.CATEGORY_VIEW.VIEW);
					}
				}
			}

			isRoleAutoGranted = getRbac().isRoleAutoGranted(roleId,
					new ProjectKey(projectId),
					new UserSessionKey[] { getSessionKey() });
		} catch (RoleNotFoundException e) {
			throw new NoSuchObjectFault(e);
		}
		return isRoleAutoGranted;
	}

	/**
	 * returns a list of role requests by a user that have not been approved
	 *
	 * @param sessionId
	 *            sessionId
	 * @param projectId
	 *            project of the role requests, used for checking permissions
	 * @return List of role requests
	 * @throws InvalidSessionFault
	 * @throws IllegalArgumentFault
	 * @throws PermissionDeniedFault
	 * @throws NoSuchObjectFault
	 * @throws SystemFault
	 */
	public RoleRequestSoapList getPendingRequestedRoles(String sessionId,
			String projectId) throws InvalidSessionFault,
			IllegalArgumentFault, PermissionDeniedFault, NoSuchObjectFault,
			SystemFault {

		checkAndSaveSessionId(sessionId);
		try {
			// Admin rights on the given project are required. The project id is the only thing the
			// listing is scoped by.
			checkPermission(getProjectPath(projectId),
					ProjectType.CATEGORY_ADMIN.ADMIN);
			RoleRequestList roleRequestList = getRbac()
					.listRoleRequestsAwaitingApprovalByUser(projectId,
							new UserSessionKey[] { getSessionKey() });
			return (RoleRequestSoapList) RoleRequestSoapListMarshaler
					.getInstance().rmiToSoap(roleRequestList);
		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (RoleNotFoundException e) {
			throw new IllegalArgumentFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * approve a requested role
	 *
	 * @param sessionId
	 *            sessionId
	 * @param requestId
	 *            requestId to approve
	 * @throws InvalidSessionFault
	 * @throws IllegalArgumentFault
	 * @throws NoSuchObjectFault
	 * @throws PermissionDeniedFault
	 * @throws SystemFault
	 */
	public void approveRoleRequest(String sessionId, String requestId,
			String projectId) throws InvalidSessionFault,
			IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault,
			SystemFault {
		checkAndSaveSessionId(sessionId);
		try {
			// Permission is checked against the project id the caller passes, not against the
			// project recorded on the request.
			checkPermission(getProjectPath(projectId),
					ProjectType.CATEGORY_ADMIN.ADMIN);
			getRbac().approveRoleRequest(new RequestKey(requestId),
					new UserSessionKey[] { getSessionKey() });
		} catch (InvalidRequestStateException e) {
			throw new IllegalArgumentFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new IllegalArgumentFault(e);
		} catch (RoleNotFoundException e) {
			throw new IllegalArgumentFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (RoleNotRequestableException e) {
			throw new IllegalArgumentFault(e);
		}
	}

	/**
	 * reject a role request
	 *
	 * @param sessionId
	 *            sessionId
	 * @param requestId
	 *            requestId of rejected role request
	 * @throws InvalidSessionFault
	 * @throws IllegalArgumentFault
	 * @throws NoSuchObjectFault
	 * @throws PermissionDeniedFault
	 * @throws SystemFault
	 */
	public void rejectRoleRequest(String sessionId, String requestId,
			String projectId) throws InvalidSessionFault,
			IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault,
			SystemFault {
		checkAndSaveSessionId(sessionId);
		try {
			checkPermission(getProjectPath(projectId),
					ProjectType.CATEGORY_ADMIN.ADMIN);
			getRbac().rejectRoleRequest(new RequestKey(requestId),
					new UserSessionKey[] { getSessionKey() });
		} catch (InvalidRequestStateException e) {
			throw new IllegalArgumentFault(e);
		} catch (RoleNotFoundException e) {
			throw new IllegalArgumentFault(e);
		} catch (InvalidUsernameException e) {
			throw new IllegalArgumentFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * List all roles associated with groups for a project group.
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session
	 * @param projectGroupId
	 *            the id of the project group to look inside
	 * @return mapping of GroupDO to associated RoleDO
	 */
	public RoleGroupSoapList listGroupRolesByProjectGroup(String sessionId,
			String projectGroupId) throws IllegalArgumentFault,
			InvalidSessionFault, PermissionDeniedFault, SystemFault,
			NoSuchObjectFault {

		validateString("projectGroupId", projectGroupId);
		checkAndSaveSessionId(sessionId);

		ProjectPath projectGroupPath = getProjectPath(projectGroupId);
		// This is the counterpart of listGroupRolesByProject and accepts only project group ids.
		if (!projectGroupPath.isProjectGroup()) {
			throw new NoSuchObjectFault(projectGroupId);
		}

		checkPermission(projectGroupPath, ProjectGroupType.CATEGORY_ADMIN.ADMIN);

		RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(
				projectGroupPath, new UserSessionKey[] { getSessionKey() });

		return (RoleGroupSoapList) RoleGroupSoapListMarshaler.getInstance()
				.rmiToSoap(roleGroupList);

	}

	/**
	 * Returns the ids of the projects in which the current user has the given
	 * permission of the given integrated application.
	 *
	 * @param sessionId
	 *            The identifier of this SOAP session
	 * @param perm
	 *            is of the format 'PermissionObjectType.Permission' e.g
	 *            'Basic.View the Plugin'
	 * @param integratedAppName
	 *            name of the integrated application
	 * @return String
	 * @throws InvalidSessionFault
	 */
	public String[] getProjectsByIntegratedAppPermission(String sessionId,
			String perm, String integratedAppName) throws

			InvalidSessionFault, SystemFault, NoSuchObjectFault,
			IllegalArgumentFault {
		checkAndSaveSessionId(sessionId);
		UserSessionKey sessionKey = getSessionKey();
		List resultsProjectList = new ArrayList();
		String integratedAppId = null;
		UserDO userDO = null;

		try {

			integratedAppId = ServiceUtil.getPluggableService()
					.getPlugIdByPlugName(integratedAppName,
							new UserSessionKey[] { sessionKey });
			userDO = getAuthenticationService().getCurrentUserData(false,
					new UserSessionKey[] { sessionKey });
			// The permission must look like "Type.Name". An index of 0 (leading dot) or -1 (no
			// dot) is refused. For example, "Basic.View the Plugin" gives type "Basic" and the
			// operation name "<plugin id>.View the Plugin".
			int indexOfDot = perm.indexOf(".");
			if (indexOfDot <= 0) {
				throw new IllegalArgumentException("Invalid permission: " + perm);
			}
			String objectTypeStr = perm.substring(0, indexOfDot);
			ObjectType objectType = ObjectType.findObjectType(objectTypeStr);
			Operation operation = objectType.findOperationByName(integratedAppId
					+ perm.substring(indexOfDot));

			// The plugin id is passed as the object id so the core service searches the integrated
			// application's permissions for the current user.
			ProjectList projectList = getCoreService()
					.getProjectsForOperation(userDO.getUsername(),
							operation, integratedAppId,
							new UserSessionKey[] { getSessionKey() });

			Iterator row = projectList.iterator();
			while (row.hasNext()) {
				resultsProjectList.add(((ProjectRow) row.next()).getId()
						.getGuid());
			}

		} catch (NoSuchObjectException noe) {
			throw new NoSuchObjectFault(noe);
		} catch (NoSuchObjectTypeException nsote) {
			throw new IllegalArgumentFault(nsote);
		} catch (NoSuchOperationException nsoe) {
			throw new IllegalArgumentFault(nsoe);
		} catch (InvalidUsernameException e) {
			throw new NoSuchObjectFault(e);
		}
		// An empty result is returned as a zero-length array rather than null.
		return (resultsProjectList == null || resultsProjectList.isEmpty()) ? new String[0]
				: (String[]) resultsProjectList
						.toArray(new String[resultsProjectList.size()]);
	}

	/**
	 * Given a project ID, returns integrated apps permissions allowed for user
	 * for the specified integrated App. in the given project
	 *
	 * @param projectId
	 *            of the project to be checked
	 * @param linkId
	 *            link id of integrated application
	 * @return integrated applications link permission list
	 * @throws InvalidSessionFault
	 * @throws NoSuchObjectFault
	 */
	public String[] getIntegratedAppPermissionsForProject(String sessionId,
			String projectId, String linkId) throws InvalidSessionFault,
			NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);
		UserSessionKey sessionKey = getSessionKey();
		String plugId = null;
		try {
			plugId = ServiceUtil.getPluggableService()
					.findIntegratedAppIdByLinkId(linkId,
							new UserSessionKey[] { sessionKey });
		} catch (NoSuchObjectException e1) {
			smLogger.error("Integrated app. does not exist: " + linkId, e1);
			throw new NoSuchObjectFault(e1);
		}
		ArrayList allowedPermissionList = new ArrayList();

		// A null project id or plugin id yields an empty array rather than a fault.
		if (projectId != null && plugId != null) {
			ProjectPath projectPath = getProjectPath(projectId);
			// Permissions are checked on the folder named by the link id inside the project.
			FolderPath folderPath = new FolderPath(projectPath, linkId);
			PluggableLinkType pluggableLinkType = new PluggableLinkType();
			HashMap plugMap = new HashMap();
			plugMap.put(plugId, plugId);

			Map projPermMap = ServiceUtil.getPluggableService()
					.getPluggablePermission(plugMap,
							new UserSessionKey[] { sessionKey });
			Map adminPermMap = ServiceUtil.getPluggableService()
					.getAdminPluggablePermission(plugMap,
							new UserSessionKey[] { sessionKey });

			ArrayList permList = (ArrayList) projPermMap.get(plugId);
			// Admin permissions are appended to the project permission list taken from the map, so
			// both kinds are checked in the same loop.
			if (adminPermMap != null && !adminPermMap.isEmpty()) {
				permList.addAll((ArrayList) adminPermMap.get(plugId));
			}
			Iterator i = permList.iterator();

			while (i.hasNext()) {
				TreeMap permMap = (TreeMap) i.next();
				Iterator it = permMap.values().iterator();
				while (it.hasNext()) {
					String permName = (String) it.next();
					// Operation names have the form plugin id, permission name, permission name,
					// joined by dots. For example, plugin "p" with permission "View" gives
					// "p.View.View".
					Operation operation = pluggableLinkType
							.findOperationByName(plugId + "." + permName + "."
									+ permName);

					boolean hasPermission = getAccessControlService()
							.hasGeneralPermission(projectPath, operation,
									folderPath,
									new UserSessionKey[] { getSessionKey() });

					if (hasPermission) {
						allowedPermissionList.add(permName);
					}
				}
			}
		}
		return (String[]) allowedPermissionList
				.toArray(new String[allowedPermissionList.size()]);
	}

}
