/*
 * Exposes integrated-application (pluggable component) operations as a SOAP web service by turning
 * each call into a request on the PluggableService returned by getPluggableComponent. Most
 * operations first validate and store the session through checkAndSaveSessionId. They then gate
 * access either by a permission check on a project or folder path or by requiring a superuser, and
 * only then pass the current session key, wrapped in a one-element UserSessionKey array, to the
 * service. SOAP data objects are converted to and from the service's data objects with singleton
 * marshalers, and service exceptions are rethrown as the matching SOAP faults. Icon uploads share
 * one path: validate the icon name and MIME type, store the uploaded file, check its stored size
 * against MAXIMUM_ICON_SIZE, and delete an oversized file before rejecting the request.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IntegratedAppDisabledFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.util.PluggablePrefixUtil;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.apps.pluggable.InvalidApplicationProperties;
import com.vasoftware.sf.server.apps.pluggable.InvalidDeploymentProperties;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.vasoftware.sf.server.services.pluggable.LinkPluggableComponentList;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentDO;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentList;
import com.vasoftware.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GlobalPlugComponentKey;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.IntegratedAppObjectKey;
import com.vasoftware.sf.server.types.LinkPluggableComponentFolderKey;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PluggableComponentKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.StoredFileKey;
import com.vasoftware.sf.server.types.SystemUserSessionKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The class declares no instance fields; its only fields are the static icon limit and logger, so
 * per-request session data comes from the session handling it inherits through WebService.
 */
public class PluggableAppSoap extends WebService implements
        IPluggableAppSoap {

    /**
     * Upper bound for uploaded icons, compared with the size read back from file storage. A file
     * of exactly 10240 is accepted because both checks use a strict greater-than. The rejection
     * message calls this 10 KB, which is 10 × 1024.
     */
    private final static int MAXIMUM_ICON_SIZE = 10240; 

    /** Class logger. */
    private static final Logger smLogger = Logger.getLogger(PluggableAppSoap.class);

    public PluggableAppSoap() {
        super();
    }

    /**
     * Lists components with the single-argument service call. No superuser distinction and no
     * permission check is made here beyond the session check. RBAC denial becomes
     * PermissionDeniedFault and a system failure becomes SystemFault.
     */
    public PluggableComponentSoapList listPluggableComponents(String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        // Runs before any service work, so an invalid session fails before getSessionKey is used
        // to build the service's key array.
        checkAndSaveSessionId(sessionId);

        try {
            PluggableComponentList pcList = getPluggableComponent().listPluggableComponents(new UserSessionKey[] {getSessionKey()});
            return (PluggableComponentSoapList) PluggableComponentSoapListMarshaler.getInstance().rmiToSoap(pcList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }
    
    /**
     * Works like listPluggableComponents, but returns a PluggableComponent2SoapList and passes the
     * service a flag saying whether IAF admin permission must be checked. The flag starts true and
     * is cleared only for a superuser, so a superuser gets the list without that check.
     */
    public PluggableComponent2SoapList listPluggableComponents2(String sessionId) throws InvalidSessionFault, SystemFault, PermissionDeniedFault {
    	boolean checkIAFAdminPermissionExist = true;
        checkAndSaveSessionId(sessionId);
        
        if (isSuperUser()) {
        	checkIAFAdminPermissionExist = false;	// Superuser can access all the IAF's 
        }
        
        try {
            PluggableComponentList pcList = getPluggableComponent().listPluggableComponents(checkIAFAdminPermissionExist, new UserSessionKey[] {getSessionKey()});
            return (PluggableComponent2SoapList) PluggableComponent2SoapListMarshaler.getInstance().rmiToSoap(pcList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }
    
    /**
     * Uses the same superuser flag handling as listPluggableComponents2, with the category
     * forwarded to the service as the first argument to narrow the list.
     */
    public PluggableComponent2SoapList listPluggableComponentsByCategory(String sessionId, String category) throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
    	boolean checkIAFAdminPermissionExist = true;
        checkAndSaveSessionId(sessionId);
        
        if (isSuperUser()) {
        	checkIAFAdminPermissionExist = false;	// Superuser can access all the IAF's 
        }
        
        try {
        	PluggableComponentList pcList = getPluggableComponent().listPluggableComponents(category, checkIAFAdminPermissionExist, new UserSessionKey[] {getSessionKey()});
            return (PluggableComponent2SoapList) PluggableComponent2SoapListMarshaler.getInstance().rmiToSoap(pcList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Enables a component on a project; prefix is passed through unchanged. The NamedValues the
     * service returns (held in errMap) comes back converted to SoapNamedValues.
     */
    public SoapNamedValues enablePluggableComponent(String sessionId,
                                                     String projectID, String pluggableId,
                                                     PluggableComponentParameterSoapDO[] params, 
                                                     String prefix)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IntegratedAppDisabledFault {

        checkAndSaveSessionId(sessionId);

        // The caller needs ADMIN on the project path resolved from projectID. This check runs
        // before the try block, so its faults reach the caller directly rather than through the
        // catch clauses below.
        checkPermission(getProjectPath(projectID), ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            // A null parameter array is replaced by an empty one, so the conversion loop and the
            // service call see a zero-length array instead of null.
            if (params == null) {
                params = new PluggableComponentParameterSoapDO[0];
            }
            PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[params.length];
            // Converts element by element and keeps the SOAP order, so index i of rmiOptions
            // matches index i of params.
            for (int i = 0 ; i < params.length; i++) {
                rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler.
                                                                getInstance().soapToRmi(params[i]);
            }
            // The raw ids are only wrapped in ProjectKey and PluggableComponentKey here. Whether
            // they exist is decided by the service, whose NoSuchObjectException becomes
            // NoSuchObjectFault.
            NamedValues errMap = getPluggableComponent().enablePluggableComponent(new ProjectKey(projectID),
            												new PluggableComponentKey(pluggableId),
                                                            rmiOptions, prefix,
                                                            new UserSessionKey[] {getSessionKey()});
            return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(errMap);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (IntegratedAppDisabledException e) {
            throw new IntegratedAppDisabledFault(e);
        }

    }
	
	/**
	 * Returns the configuration parameters of one project link as SOAP objects. Only
	 * NoSuchObjectException from the service call is translated in this method.
	 */
	public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(String sessionId,
																			 String linkId)
			throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

		checkAndSaveSessionId(sessionId);
		
		// Resolving the link id to a folder path yields the owning project's path, which the ADMIN
		// check below needs.
		FolderPath folderPath = getFolderPath(linkId);
		checkPermission(folderPath.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN);
		
		try {
			PluggableComponentParameterDO[] rmiParams = getPluggableComponent().
							getProjectConfigParameterData(new LinkPluggableComponentFolderKey(linkId), 
														  new UserSessionKey[] {getSessionKey()});
			
			// The output array has exactly the service result's length, so an empty result yields
			// an empty array.
			PluggableComponentParameterSoapDO[] soapParams = new PluggableComponentParameterSoapDO[rmiParams.length];
			for (int i=0; i<rmiParams.length; i++) {
				PluggableComponentParameterDO rmiDO = rmiParams[i];
				soapParams[i] = (PluggableComponentParameterSoapDO) PluggableComponentParameterSoapDOMarshaler.
										getInstance().rmiToSoap(rmiDO);
			}
			
			return soapParams;
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}
	
    /**
     * Delegates to editProjectConfigurationParameters2 with a null integratedAppId, leaving it to
     * the service what a null application id means.
     */
    public SoapNamedValues editProjectConfigurationParameters(String sessionId, String projectId,
            PluggableComponentParameterSoapDO[] paramDO)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {

    	return editProjectConfigurationParameters2(sessionId, null, projectId, paramDO);
    }

    /**
     * Edits a project's configuration parameters, optionally for the application named by
     * integratedAppId, after an ADMIN check on the project. It returns the service's NamedValues
     * converted to SOAP.
     */
    public SoapNamedValues editProjectConfigurationParameters2(String sessionId, String integratedAppId,
            String projectId, PluggableComponentParameterSoapDO[] paramDO)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);

    	// A null array short-circuits after the session and permission checks: nothing is sent to
    	// the service and an empty SoapNamedValues is returned. An empty but non-null array still
    	// reaches the service.
    	if (paramDO == null) {
    		return new SoapNamedValues();
    	}
    	
        // Conversion runs outside the try block, so the NoSuchObjectException handler below covers
        // only the service call.
        PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[paramDO.length];
        for (int i = 0 ; i < paramDO.length; i++) {
            rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler.
                                                                    getInstance().soapToRmi(paramDO[i]);
        }

        NamedValues errMap = null;
        try {
		errMap = getPluggableComponent().editProjectConfigurationParameters(rmiOptions,
                integratedAppId, new ProjectKey(projectId),
                                                            new UserSessionKey[] {getSessionKey()});
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        // errMap is assigned only inside the try. If the service throws, the method leaves through
        // the fault, so this conversion always sees the service's return value.
        return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(errMap);

    }

    /**
     * Removes a project's link to an integrated application. The link id is resolved to a folder
     * path so that ADMIN permission is checked on the owning project before the removal call.
     */
    public void removeProjectIntegratedApplication(String sessionId, String linkId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        FolderPath folderPath = getFolderPath(linkId);
        checkPermission(folderPath.getProjectPath(), ProjectType.CATEGORY_ADMIN.ADMIN);
        
        try {
            getPluggableComponent().removeProjectIntegratedApplication(
                                                    new LinkPluggableComponentFolderKey(linkId),
                                                                new UserSessionKey[] {getSessionKey()});
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * Lists the applications linked to one project. Only VIEW permission is required here, unlike
     * the ADMIN checks on the configuration operations above.
     */
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(String sessionId,
																			String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

		checkAndSaveSessionId(sessionId);

		checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

        try {
            LinkPluggableComponentList pcList = getPluggableComponent().listPluggableComponents(
                                        new ProjectKey(projectId), new UserSessionKey[] {getSessionKey()});
            return (LinkPluggableComponentSoapList) LinkIASoapListMarshaler.getInstance().rmiToSoap(pcList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

	/**
	 * Finds the link id of the application whose base URL matches, inside the project at
	 * projectPath. It resolves three values in order: the project key from the path, the plug id
	 * from the base URL, and then the link id from the project guid and plug id.
	 */
	public String getLinkPlugId(String sessionId, String projectPath, String baseUrl)
		throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {

		checkAndSaveSessionId(sessionId);

		ProjectPath projPath = new ProjectPath(projectPath);
		// A project group path names no single project, so it is reported as NoSuchObjectFault
		// before any permission check is attempted.
		if (projPath.isProjectGroup()) {
			throw new NoSuchObjectFault(projectPath);
		}
		checkPermission(projPath, ProjectType.CATEGORY_VIEW.VIEW);

		UserSessionKey sessionKey = getSessionKey();

		try {
			PluggableService plugComp = getPluggableComponent();
			// The key lookup uses a fresh ProjectPath built from the same string as projPath.
			ProjectKey projKey = getCoreService().getProjectKey(new ProjectPath(projectPath), 
															  new UserSessionKey[] {sessionKey});

			String plugCompId = plugComp.getPlugIdByBaseUrl(baseUrl, new UserSessionKey[] {sessionKey});

			return plugComp.getLinkIdByProjectAndPlugId(projKey.getGuid(), 
														plugCompId, new UserSessionKey[] {sessionKey});
		} catch (Exception e) {
			// Any exception from the three lookups above, whatever its kind, is reported to the
			// caller as NoSuchObjectFault.
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Returns the path string of the project a link belongs to. The project id must be looked up
	 * from the link id first, because the VIEW check needs that project's path, so the lookup runs
	 * before the permission check.
	 */
	public String getProjectPathByIntegratedAppId(String sessionId, String linkId)
			throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {

	checkAndSaveSessionId(sessionId);

	UserSessionKey sessionKey = getSessionKey();

	// This lookup sits outside the try block, so the NoSuchObjectException handler below does not
	// cover it.
	String projectId = getPluggableComponent().getProjectIdByLinkId(linkId , new UserSessionKey[] {sessionKey});
	checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

	try {
		// Reads the project data with the same session key and returns its path rendered as a
		// string.
		return getCoreService().getProjectData(new ProjectKey(projectId), new UserSessionKey[] {sessionKey}).getPath().getPathString();
	} catch (NoSuchObjectException e) {
		throw new NoSuchObjectFault(e);
	}
	}
	
	/**
	 * Returns a link's base URL, using the same link-to-project lookup and VIEW check as
	 * getProjectPathByIntegratedAppId.
	 */
	public String getBaseUrlByLinkId(String sessionId, String linkId)
			throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
		checkAndSaveSessionId(sessionId);

		UserSessionKey key = getSessionKey();
		
		String projectId = getPluggableComponent().getProjectIdByLinkId(linkId , new UserSessionKey[] {key});
		checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
		
		try {
			return getPluggableComponent().getBaseUrlByLinkId(linkId,  new UserSessionKey[] {key});
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}	
	}

	/**
	 * Maps a base URL to a plug id. No permission is checked here beyond the session check.
	 */
	public String getPlugIdByBaseUrl(String sessionId, String baseUrl) 
			throws InvalidSessionFault {
		checkAndSaveSessionId(sessionId);

		return getPluggableComponent().getPlugIdByBaseUrl(baseUrl, new UserSessionKey[]{getSessionKey()});
	}

    /**
     * Builds a component data object from separate arguments and creates it through the
     * superuser-only helper. Page-component support is fixed to "true", the icon comes only from
     * an already stored file id, and idPattern, serviceType and global parameters are passed as
     * null.
     */
    public PluggableComponentSoapDO createIntegratedApplication(String sessionId, String plugName, String description,
            String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId,
            String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
            String pceInputType, String pceResultFormat, String pceDescription, String pceTitle)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault 
            {
    	PluggableComponentDO plugCompDO = getPluggableComponentDO(plugName, description, baseUrl, goUrl, prefix,
    			isScmRequired, requireProjPrefix, iconFileId, endPoint, paramDO, null, adminUrl, permSoapDO,
    			"true", pceInputType, pceResultFormat, pceDescription, pceTitle, null, null);
    	PluggableComponentDO resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
    	return (PluggableComponentSoapDO) PluggableComponentSoapDOMarshaler.getInstance().
				rmiToSoap(resultPlugCompDO);
    }
    
    /**
     * Works like createIntegratedApplication, but the caller supplies isPageComponentRequired,
     * idPattern and serviceType, and the result is marshaled to PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO createIntegratedApplication2(String sessionId, String plugName, String description,
            String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId,
            String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired, String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, String idPattern, String serviceType)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault 
            {
    	PluggableComponentDO plugCompDO = getPluggableComponentDO(plugName, description, baseUrl, goUrl, prefix,
    			isScmRequired, requireProjPrefix, iconFileId, endPoint, paramDO, null, adminUrl, permSoapDO,
    			isPageComponentRequired , pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType);
    	PluggableComponentDO resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
    	return (PluggableComponent2SoapDO) PluggableComponent2SoapDOMarshaler.getInstance().
				rmiToSoap(resultPlugCompDO);
    }

    /**
     * Takes an uploaded icon as key, name and MIME type instead of a stored file id, so the data
     * object is built with a null icon id. The icon is attached only when iconFileKey is
     * non-empty, through the icon-checking creation path.
     */
    public PluggableComponent2SoapDO createIntegratedApplication3(String sessionId, String plugName, String description,
			String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix,
			String iconFileKey, String iconFileName, String iconMimeType, String endPoint, PluggableComponentParameterSoapDO[] paramDO,
			String adminUrl, PluggablePermissionSoapDO[] permSoapDO,String isPageComponentRequired, String pceInputType,
			String pceResultFormat, String pceDescription, String pceTitle,
			String idPattern, String serviceType)
			throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {
		PluggableComponentDO resultPlugCompDO = null;
		PluggableComponentDO plugCompDO = getPluggableComponentDO(plugName, description, baseUrl, goUrl, prefix,
				isScmRequired, requireProjPrefix, null, endPoint, paramDO, null, adminUrl, permSoapDO,
				isPageComponentRequired , pceInputType, pceResultFormat, pceDescription, pceTitle, idPattern, serviceType);
		// When the key is non-empty, iconMimeType must not be null, because it is lowercased here
		// before the call.
		if (!StringUtil.isEmpty(iconFileKey)) {
			resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO,
					iconFileKey, iconFileName, iconMimeType.toLowerCase());
		} else {
			resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
		}
		return (PluggableComponent2SoapDO) PluggableComponent2SoapDOMarshaler.getInstance().
				rmiToSoap(resultPlugCompDO);
	}
    
	/**
	 * Takes a complete PluggableComponent3SoapDO instead of separate fields. It is converted to a
	 * PluggableComponentDO before any session check, then created with or without the uploaded
	 * icon by the same rule as createIntegratedApplication3.
	 */
	public PluggableComponent3SoapDO createIntegratedApplication4(String sessionId, PluggableComponent3SoapDO soapDO,
			String iconFileKey, String iconFileName, String iconMimeType)
			throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {
		PluggableComponentDO resultPlugCompDO = null;
		
		// Marshal SOAP PluggableComponent3SoapDO object to RMI PluggableComponentDO object.
		PluggableComponentDO plugCompDO = (PluggableComponentDO) PluggableComponent3SoapDOMarshaler.getInstance().
				soapToRmi(soapDO);

		if (!StringUtil.isEmpty(iconFileKey)) {
			resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO,
					iconFileKey, iconFileName, iconMimeType.toLowerCase());
		} else {
			resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
		}
		return (PluggableComponent3SoapDO) PluggableComponent3SoapDOMarshaler.getInstance().
				rmiToSoap(resultPlugCompDO);
	}
    
	/**
	 * Follows the same flow as createIntegratedApplication4, for PluggableComponent4SoapDO.
	 */
	public PluggableComponent4SoapDO createIntegratedApplication5(String sessionId, PluggableComponent4SoapDO soapDO,
			String iconFileKey, String iconFileName, String iconMimeType)
			throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault, NoSuchObjectFault {
		PluggableComponentDO resultPlugCompDO = null;
		
		// Marshal SOAP PluggableComponent4SoapDO object to RMI PluggableComponentDO object.
		PluggableComponentDO plugCompDO = (PluggableComponentDO) PluggableComponent4SoapDOMarshaler.getInstance().
				soapToRmi(soapDO);

		if (!StringUtil.isEmpty(iconFileKey)) {
			resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO,
					iconFileKey, iconFileName, iconMimeType.toLowerCase());
		} else {
			resultPlugCompDO = createIntegratedApplication(sessionId, plugCompDO);
		}
		return (PluggableComponent4SoapDO) PluggableComponent4SoapDOMarshaler.getInstance().
				rmiToSoap(resultPlugCompDO);
	}

    /**
     * Shared creation path without an uploaded icon. It enforces superuser access and lets the
     * service validate and create the component. A duplicate is logged at info and becomes
     * ObjectAlreadyExistsFault; invalid application or deployment properties become
     * IllegalArgumentFault carrying the exception message.
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId,
															PluggableComponentDO pluggableComponentDO) 
			throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
		checkAndSaveSessionId(sessionId);
		
		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to create a Integrated Application.");
		}
		try {
			return getPluggableComponent().
					validateAndCreateIntegratedApplication(pluggableComponentDO, 
														   new UserSessionKey[] {getSessionKey()});
		} catch (ObjectAlreadyExistsException e) {
			smLogger.info("ObjectAlreadyExistsException"+e, e);
			throw new ObjectAlreadyExistsFault(e);
		} catch (InvalidApplicationProperties invalidProperties) {
			throw new IllegalArgumentFault(invalidProperties.getMessage());
		} catch (InvalidDeploymentProperties invalidDeploymentProperties) {
			throw new IllegalArgumentFault(invalidDeploymentProperties.getMessage());
		}
	}
    
	/**
	 * Shared creation path with an uploaded icon. After the superuser check it validates the icon
	 * name and lowercased MIME type, stores the upload, and measures the stored file. Only an icon
	 * within MAXIMUM_ICON_SIZE is passed on, with its guid, name, MIME type and size.
	 */
	private PluggableComponentDO createIntegratedApplication(String sessionId,
			PluggableComponentDO pluggableComponentDO, String iconFileKey, String iconFileName, String iconMimeType) 
	throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, IllegalArgumentFault, NoSuchObjectFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to create a Integrated Application.");
		}
    	validateIconFile(iconFileName, iconMimeType.toLowerCase());
    	// storeFile turns the upload key into a stored-file guid. The size check has to come after
    	// it, because the size is read from the stored copy.
    	GuidKey iconFileGuid = storeFile(iconFileKey);
    	long iconFileSize = getStoredFileSize(iconFileGuid);
    	// Example: a stored size of 10240 passes, while 10241 is deleted from raw file storage and
    	// rejected. A FileNotFoundException during that delete is only logged, so the caller still
    	// receives the size fault.
    	if (iconFileSize > MAXIMUM_ICON_SIZE) {
            RawFileStorage rawFileStorage = ServiceUtil.getFileStorageService().
            getRawFileStorage(new UserSessionKey[] {getSessionKey()});
            try {
                rawFileStorage.deleteStoredFile(iconFileGuid);
            } catch (FileNotFoundException e1) {
                smLogger.error("Error while deleting stored file " + e1);
            }
    		throw new IllegalArgumentFault("Icon file size should not exceed 10 KB.");
    	}
		try {
			return getPluggableComponent().
				validateAndCreateIntegratedApplication(pluggableComponentDO, iconFileGuid, 
						iconFileName, iconMimeType, iconFileSize, new UserSessionKey[] {getSessionKey()});
		} catch (ObjectAlreadyExistsException e) {
			smLogger.info("ObjectAlreadyExistsException"+e, e);
			throw new ObjectAlreadyExistsFault(e);
		} catch (InvalidApplicationProperties invalidProperties) {
			throw new IllegalArgumentFault(invalidProperties.getMessage());
		} catch (InvalidDeploymentProperties invalidDeploymentProperties) {
			throw new IllegalArgumentFault(invalidDeploymentProperties.getMessage());
		}
	}

	/**
	 * Copies the separate creation arguments onto a new PluggableComponentDO. The parameter and
	 * permission arrays go through the static marshaler helpers, which receive null whenever the
	 * caller passed null; every caller shown passes null for globalConfigParamDO.
	 */
	private PluggableComponentDO getPluggableComponentDO(String plugName, String description, String baseUrl, String goUrl, 
			String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, String endPoint,
			PluggableComponentParameterSoapDO[] configParamDO, PluggableComponentParameterSoapDO[] globalConfigParamDO,
			String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, 
			String pceInputType, String pceResultFormat, String pceDescription, String pceTitle, 
			String idPattern, String serviceType) {
		
		PluggableComponentDO pluggableComponentDO = new PluggableComponentDO();
		pluggableComponentDO.setName(plugName);
		pluggableComponentDO.setDescription(description);
		pluggableComponentDO.setBaseurl(baseUrl);
		pluggableComponentDO.setGourl(goUrl);
		pluggableComponentDO.setPrefix(prefix);
		pluggableComponentDO.setIsScmRequired(isScmRequired);
		pluggableComponentDO.setPrefixinxml(requireProjPrefix);
		// An icon id becomes a StoredFileKey only when it is non-null and non-empty. For example,
		// "" has length 0 and leaves the icon key null.
		pluggableComponentDO.setIconKey((iconFileId != null && iconFileId.length() > 0) ? new StoredFileKey(iconFileId) : null);
		pluggableComponentDO.setEndpoint(endPoint);
	    pluggableComponentDO.setAdminurl(adminUrl);
	    pluggableComponentDO.setIsPageComponentRequired(isPageComponentRequired);
	    pluggableComponentDO.setPceInputType(pceInputType);
	    pluggableComponentDO.setPceResultFormat(pceResultFormat);
	    pluggableComponentDO.setPceDescription(pceDescription);
	    pluggableComponentDO.setPceTitle(pceTitle);
	    pluggableComponentDO.setIdPattern(idPattern);
	    pluggableComponentDO.setServiceType(serviceType);

		pluggableComponentDO.setConfigParameters(PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(configParamDO));
		pluggableComponentDO.setGlobalConfigParameters(PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(globalConfigParamDO));
		pluggableComponentDO.setPermissions(PluggablePermissionSoapDOMarshaler.soapToRmiPermissions(permSoapDO));
		
		return pluggableComponentDO;
	}

    /**
     * Creates an application from deployment and application XML byte arrays plus an optional
     * stored icon id, returning PluggableComponentSoapDO.
     */
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String sessionId,
																		byte[] depXmlByteArray,
																		byte[] appXmlByteArray,
																		String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

		PluggableComponentDO plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileId);
		return (PluggableComponentSoapDO) PluggableComponentSoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
    }
    
    /**
     * Performs the same XML-based creation as createIntegratedApplicationFromXMLFiles, returning
     * PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId)
    throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

	PluggableComponentDO plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileId);
	return (PluggableComponent2SoapDO) PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
}
    
    /**
     * Picks the uploaded-icon path or the plain path by iconFileKey. When StringUtil.isEmpty
     * reports the key empty, the key itself is passed as the stored icon id, and the plain path
     * turns a null or zero-length id into a null icon key.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray,String iconFileKey, String iconFileName, String iconMimeType) 
	throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
    	PluggableComponentDO plugCompDO = null;

    	if (!StringUtil.isEmpty(iconFileKey)) {
			plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType.toLowerCase());
		} else {
			plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
		}
    	return (PluggableComponent2SoapDO) PluggableComponent2SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
	}
    
    /**
     * Uses the same branching as createIntegratedApplicationFromXMLFiles3, returning
     * PluggableComponent3SoapDO.
     */
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
    	PluggableComponentDO plugCompDO = null;

    	if (!StringUtil.isEmpty(iconFileKey)) {
			plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType.toLowerCase());
		} else {
			plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
		}
    	return (PluggableComponent3SoapDO) PluggableComponent3SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
	}
    
    /**
     * Uses the same branching as createIntegratedApplicationFromXMLFiles3, returning
     * PluggableComponent4SoapDO.
     */
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
    	PluggableComponentDO plugCompDO = null;

    	if (!StringUtil.isEmpty(iconFileKey)) {
			plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey, iconFileName, iconMimeType.toLowerCase());
		} else {
			plugCompDO = createIntegratedApplication(sessionId, depXmlByteArray, appXmlByteArray, iconFileKey);
		}
    	return (PluggableComponent4SoapDO) PluggableComponent4SoapDOMarshaler.getInstance().rmiToSoap(plugCompDO);
	}

    /**
     * XML-based creation without an uploaded icon. Both byte arrays are wrapped in
     * ByteArrayInputStream, so neither may be null. Unlike the data-object path, invalid
     * application or deployment properties become SystemFault here, as does an IOException from
     * the service.
     */
    private PluggableComponentDO createIntegratedApplication(String sessionId, byte[] depXmlByteArray,
			byte[] appXmlByteArray, String iconFileId) 
			throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to create an Integrated Application.");
		}

		try {
			return getPluggableComponent().
				createIntegratedApplication(new ByteArrayInputStream(depXmlByteArray), 
										    new ByteArrayInputStream(appXmlByteArray), 
										    (iconFileId != null && iconFileId.length() > 0) ?
										    		new StoredFileKey(iconFileId) : null,
										    new UserSessionKey[] {getSessionKey()});
                                            
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (IOException e) {
			throw new SystemFault(e);
		} catch (InvalidApplicationProperties invalidProperties) {
            throw new SystemFault(invalidProperties.getMessage());
        } catch (InvalidDeploymentProperties invalidDeploymentProperties) {
        	throw new SystemFault(invalidDeploymentProperties.getMessage());
        }

	}
	
	/**
	 * XML-based creation with an uploaded icon. storeIconFile validates, stores and size-checks
	 * the upload, and the resulting guid and size are passed to the service along with the two XML
	 * streams.
	 */
	private PluggableComponentDO createIntegratedApplication(String sessionId, byte[] depXmlByteArray,
			byte[] appXmlByteArray,String iconFileKey, String iconFileName, String iconMimeType)
			throws InvalidSessionFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);

		if (!isSuperUser() ) {
			throw new PermissionDeniedFault("You must be a site administrator to create an Integrated Application.");
		}
		GuidKey iconFileGuid = storeIconFile(iconFileKey, iconFileName, iconMimeType);
		// The size is read from storage again for the service call, after storeIconFile has
		// already checked it against the limit.
		long iconFileSize = getStoredFileSize(iconFileGuid);
		try {
			return getPluggableComponent().
				createIntegratedApplication(new ByteArrayInputStream(depXmlByteArray), 
					new ByteArrayInputStream(appXmlByteArray), iconFileGuid, iconFileName, iconMimeType, iconFileSize, 
                    new UserSessionKey[] {getSessionKey()});
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (IOException e) {
			throw new SystemFault(e);
		} catch (InvalidApplicationProperties invalidProperties) {
            throw new SystemFault(invalidProperties.getMessage());
        } catch (InvalidDeploymentProperties invalidDeploymentProperties) {
        	throw new SystemFault(invalidDeploymentProperties.getMessage());
        }

	}
	
	/**
	 * Validates an icon's name and lowercased MIME type, stores the uploaded file, and returns its
	 * guid only if the stored size is within MAXIMUM_ICON_SIZE. An oversized file is deleted
	 * first; a FileNotFoundException from that delete is logged and IllegalArgumentFault is still
	 * thrown.
	 */
	private GuidKey storeIconFile(String iconFileKey, String iconFileName, String iconMimeType)
	  throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, SystemFault {
		validateIconFile(iconFileName, iconMimeType.toLowerCase());
		GuidKey iconFileGuid = storeFile(iconFileKey);
		long iconFileSize = getStoredFileSize(iconFileGuid);
		if (iconFileSize > MAXIMUM_ICON_SIZE) {
			RawFileStorage rawFileStorage = ServiceUtil.getFileStorageService().
				getRawFileStorage(new UserSessionKey[] {getSessionKey()});
			try {
				rawFileStorage.deleteStoredFile(iconFileGuid);
			} catch (FileNotFoundException e1) {
				smLogger.error("Error while deleting stored file " + e1);
			}
			throw new IllegalArgumentFault("Icon file size should not exceed 10 KB.");
		}
		return iconFileGuid;
	}

    /**
     * Looks up an application by name. If the caller lacks admin permission on it, an empty
     * PluggableComponentSoapDO is returned instead of a fault.
     */
    public PluggableComponentSoapDO getIntegratedApplicationByName(String sessionId, String plugName)
            throws InvalidSessionFault, NoSuchObjectFault {
    	try {
			PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, plugName);
			return (PluggableComponentSoapDO) PluggableComponentSoapDOMarshaler.getInstance().
					rmiToSoap(pluggableComponentDO);
		} catch (PermissionDeniedFault e) {
			return new PluggableComponentSoapDO();
		}
    }
    
    /**
     * Works like getIntegratedApplicationByName for PluggableComponent2SoapDO, including the empty
     * object returned on permission denial.
     */
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(String sessionId, String integratedAppName)
    throws InvalidSessionFault, NoSuchObjectFault {
	try {
		PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
		return (PluggableComponent2SoapDO) PluggableComponent2SoapDOMarshaler.getInstance().
				rmiToSoap(pluggableComponentDO);
	} catch (PermissionDeniedFault e) {
		return new PluggableComponent2SoapDO();
	}
}
    
    /**
     * Works like getIntegratedApplicationByName for PluggableComponent3SoapDO, including the empty
     * object returned on permission denial.
     */
    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId, String integratedAppName)
    throws InvalidSessionFault, NoSuchObjectFault {
	try {
		PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
		return (PluggableComponent3SoapDO) PluggableComponent3SoapDOMarshaler.getInstance().
				rmiToSoap(pluggableComponentDO);
	} catch (PermissionDeniedFault e) {
		return new PluggableComponent3SoapDO();
	}
    }
    
	/**
	 * Unlike the other name lookups, this one lets PermissionDeniedFault reach the caller instead
	 * of returning an empty object.
	 */
	public PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId, String integratedAppName)
	throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault {
			PluggableComponentDO pluggableComponentDO = findIntegratedApplicationByName(sessionId, integratedAppName);
			return (PluggableComponent4SoapDO) PluggableComponent4SoapDOMarshaler.getInstance().
					rmiToSoap(pluggableComponentDO);
	}
    
	/**
	 * Resolves a name to a plug id and returns the service's data for it. A superuser skips the
	 * admin check; any other caller needs hasAdminPermission on the resolved id, checked only when
	 * the name resolved to a non-null id. A NoSuchObjectException is logged at error with the name
	 * and rethrown as NoSuchObjectFault.
	 */
	private PluggableComponentDO findIntegratedApplicationByName(
			String sessionId, String integratedAppName)
			throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault {
    	boolean checkIAFAdminPermissionExist = true;
        checkAndSaveSessionId(sessionId);

        if (isSuperUser()) {
        	checkIAFAdminPermissionExist = false;	// Superuser can access all the IAF's 
        }
        
		try {
			String pluggableId = getPluggableComponent().
					getPlugIdByPlugName(integratedAppName, new UserSessionKey[] {getSessionKey()});
			
	        if (checkIAFAdminPermissionExist && pluggableId != null) {
        		if (!getPluggableComponent().hasAdminPermission(pluggableId, new UserSessionKey[]{getSessionKey()})) {
            		throw new PermissionDeniedFault("Need permission to find an integrated application");
        		}
	        }
	        
			return getPluggableComponent().
					getPluggableAppData(new PluggableComponentKey(pluggableId), new UserSessionKey[] {getSessionKey()});
		} catch (NoSuchObjectException e) {
			smLogger.error("Integrated Application '"+integratedAppName+"' does not exists", e);
			throw new NoSuchObjectFault(e);
		}
	}
    
	/**
	 * Edits an application from a PluggableComponentSoapDO, superuser only. The page-component
	 * flag is always recomputed below from the four page-component fields, overwriting whatever
	 * the conversion produced.
	 */
	public void editIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO)
			throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		
		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to edit a Integrated Application");
		}
		try {
			PluggableComponentDO compDO = (PluggableComponentDO) 
				PluggableComponentSoapDOMarshaler.getInstance().soapToRmi(soapDO);

			// If all page component fields are null, then assume that the
			// Integrated Application does not support page component view.
			if (compDO.getPceDescription() == null && compDO.getPceInputType() == null &&
					compDO.getPceResultFormat() == null && compDO.getPceTitle() == null) {
				compDO.setIsPageComponentRequired("false");
			} else {
				compDO.setIsPageComponentRequired("true");
			}
			
			getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] {getSessionKey()});

		} catch (SoapMarshalingException e) {
			// Mapping in this method: a marshaling failure, a missing object and a duplicate
			// become SystemFault with the message, and a disabled application or invalid
			// properties become IllegalArgumentFault.
			throw new SystemFault(e.getMessage());
		} catch (IntegratedAppDisabledException e) {
			throw new IllegalArgumentFault(e.getMessage());
		} catch (NoSuchObjectException e) {
			throw new SystemFault(e.getMessage());
		} catch (InvalidApplicationProperties invalidProperties) {
            throw new IllegalArgumentFault(invalidProperties);
        } catch (InvalidDeploymentProperties invalidDeploymentProperties) {
        	throw new IllegalArgumentFault(invalidDeploymentProperties);
        } catch (ObjectAlreadyExistsException ex) {
        	throw new SystemFault(ex.getMessage());
        }
    }
	
    /**
     * Edits from a PluggableComponent2SoapDO, superuser only, keeping the page-component flag as
     * converted. A missing object becomes NoSuchObjectFault, a disabled application or invalid
     * properties become IllegalArgumentFault, and a duplicate becomes SystemFault.
     */
    public void editIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO)
    throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault {
	checkAndSaveSessionId(sessionId);

	if (!isSuperUser()) {
		throw new PermissionDeniedFault("You must be a site administrator to edit the Integrated Application");
	}
	try {
		PluggableComponentDO compDO = (PluggableComponentDO) 
			PluggableComponent2SoapDOMarshaler.getInstance().soapToRmi(soapDO);
		getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] {getSessionKey()});

	} catch (IntegratedAppDisabledException e) {
		throw new IllegalArgumentFault(e);
	} catch (NoSuchObjectException e) {
		throw new NoSuchObjectFault(e);
	} catch (InvalidApplicationProperties e) {
		throw new IllegalArgumentFault(e);
	} catch (InvalidDeploymentProperties e) {
		throw new IllegalArgumentFault(e);
	} catch (ObjectAlreadyExistsException e) {
		throw new SystemFault(e);
	}
}
    
    /**
     * Works like editIntegratedApplication2 for PluggableComponent3SoapDO.
     */
    public void editIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO)
    throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault {
	checkAndSaveSessionId(sessionId);

	if (!isSuperUser()) {
		throw new PermissionDeniedFault("You must be a site administrator to edit the Integrated Application");
	}
	try {
		PluggableComponentDO compDO = (PluggableComponentDO) 
			PluggableComponent3SoapDOMarshaler.getInstance().soapToRmi(soapDO);
		getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] {getSessionKey()});

	} catch (IntegratedAppDisabledException e) {
		throw new IllegalArgumentFault(e);
	} catch (NoSuchObjectException e) {
		throw new NoSuchObjectFault(e);
	} catch (InvalidApplicationProperties e) {
		throw new IllegalArgumentFault(e);
	} catch (InvalidDeploymentProperties e) {
		throw new IllegalArgumentFault(e);
	} catch (ObjectAlreadyExistsException e) {
		throw new SystemFault(e);
	}
}
    
    /**
     * Works like editIntegratedApplication2 for PluggableComponent4SoapDO.
     */
    public void editIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO)
    throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault, NoSuchObjectFault {
	checkAndSaveSessionId(sessionId);

	if (!isSuperUser()) {
		throw new PermissionDeniedFault("You must be a site administrator to edit the Integrated Application");
	}
	try {
		PluggableComponentDO compDO = (PluggableComponentDO) 
			PluggableComponent4SoapDOMarshaler.getInstance().soapToRmi(soapDO);
		getPluggableComponent().validateAndEditIntegratedApplication(compDO, new UserSessionKey[] {getSessionKey()});

	} catch (IntegratedAppDisabledException e) {
		throw new IllegalArgumentFault(e);
	} catch (NoSuchObjectException e) {
		throw new NoSuchObjectFault(e);
	} catch (InvalidApplicationProperties e) {
		throw new IllegalArgumentFault(e);
	} catch (InvalidDeploymentProperties e) {
		throw new IllegalArgumentFault(e);
	} catch (ObjectAlreadyExistsException e) {
		throw new SystemFault(e);
	}
}


	/**
	 * Replaces an application's definition from deployment and application XML byte arrays,
	 * superuser only. The icon id follows the same null-or-empty rule as creation. Invalid
	 * properties and a disabled application become IllegalArgumentFault with the message, and an
	 * IOException becomes SystemFault.
	 */
	public void editIntegratedApplicationFromXMLFiles(String sessionId,
													  String integratedAppId,
													  byte[] depXmlByteArray,
													  byte[] appXmlByteArray,
													  String iconFileId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault {
		checkAndSaveSessionId(sessionId);
		
		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to edit an Integrated Application.");
		} else {
			try {
				getPluggableComponent().
					editIntegratedApplication(integratedAppId, new ByteArrayInputStream(depXmlByteArray), 
											  new ByteArrayInputStream(appXmlByteArray), 
											  (iconFileId != null && iconFileId.length() > 0) ?
										    		new StoredFileKey(iconFileId) : null,
											  new UserSessionKey[] {getSessionKey()});
			} catch (NoSuchObjectException e) {
				throw new NoSuchObjectFault(e);
			} catch (InvalidApplicationProperties invalidProperties) {
                throw new IllegalArgumentFault(invalidProperties.getMessage());
            } catch (InvalidDeploymentProperties invalidDeploymentProperties) {
                throw new IllegalArgumentFault(invalidDeploymentProperties.getMessage());
            } catch (IntegratedAppDisabledException e1) {
            	throw new IllegalArgumentFault(e1.getMessage());
            } catch (IOException e) {
				throw new SystemFault(e);
			}
		}
	}
    
    /**
     * Replaces an application's icon with an uploaded file. All four strings are validated before
     * the superuser check. The upload then goes through storeIconFile, and its guid, name, MIME
     * type and re-read size are sent to the service.
     */
    public void setIntegratedApplicationIcon(String sessionId, String integratedAppId,
			String iconFileKey, String iconFileName, String iconMimeType)
			throws InvalidSessionFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault, NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);

		validateString("integratedAppId", integratedAppId);
		validateString("iconFileKey", iconFileKey);
		validateString("iconFileName", iconFileName);
		validateString("iconMimeType", iconMimeType);
		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to set icon for an Integrated Application");
		}
		// storeIconFile throws, after removing the stored copy, when the icon is too large, so the
		// service is reached only with an icon within MAXIMUM_ICON_SIZE.
		GuidKey iconFileGuid = storeIconFile(iconFileKey, iconFileName, iconMimeType);
		long iconFileSize = getStoredFileSize(iconFileGuid);
		try {
			getPluggableComponent().setIntegratedApplicationIcon(integratedAppId, iconFileGuid, 
					iconFileName, iconMimeType, iconFileSize, new UserSessionKey[] {getSessionKey()});
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}
    
	/**
	 * Returns the link id for a plug id within a project, after a VIEW check on that project. Any
	 * exception from the lookup is reported as NoSuchObjectFault.
	 */
	public String getLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId) 
			throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
		checkAndSaveSessionId(sessionId);

		checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

		UserSessionKey sessionKey = getSessionKey();

		PluggableService plugComp = getPluggableComponent();
		
		try {
			return plugComp.getLinkIdByProjectAndPlugId(projectId, pluggableId, 
					new UserSessionKey[] {sessionKey});
		} catch (Exception e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * Returns the prefix stored for a link, after resolving the link's project and checking VIEW
	 * on it.
	 */
	public String getProjectPrefix(String sessionId, String linkId) 
			throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
		checkAndSaveSessionId(sessionId);

		UserSessionKey sessionKey = getSessionKey();

		String projectId = getPluggableComponent().getProjectIdByLinkId(linkId , new UserSessionKey[] {sessionKey});
		checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
		PluggableService plugComp = getPluggableComponent();

		try {
			return plugComp.getPrefixByLinkId(linkId, new UserSessionKey[] {sessionKey});
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}
	
	/**
	 * Records a user's recent access to an integrated-application object, with no session id
	 * check. objectId must start with "glpl" and split on underscores into exactly five parts;
	 * otherwise IllegalArgumentFault is thrown.
	 */
	public void updateRecentAccess(String userId, String objectId) throws IllegalArgumentFault {
		if (objectId.startsWith("glpl")) {
			// String.split drops trailing empty strings, so "glpl_a_b_c_" gives four parts and is
			// rejected, while "glpl_a_b_c_d" gives five and passes. A title that contains an
			// underscore gives more than five parts and is also rejected.
			String[] arrayOfStr = objectId.split("_");
			if (arrayOfStr.length != 5) {
				throw new IllegalArgumentFault(objectId, "ObjectId should be of the form glpl_prplXXXX_prefix_objectId_objectTitle");
			}
		} else {
			throw new IllegalArgumentFault(objectId, "ObjectId should be of the form glpl_prplXXXX_prefix_objectId_objectTitle");
		}
		ObjectKey o = ObjectKey.createObjectKey(objectId);
		String title = null; 
		// For a global pluggable key the guid is split at its last underscore: the part before it
		// becomes an IntegratedAppObjectKey and the part after it the title. For example, "a_b_c"
		// gives key "a_b" and title "c". Any other key type is passed on unchanged with a null
		// title.
		if (o instanceof GlobalPlugComponentKey) {
			String id = o.getGuid();
			int i = id.lastIndexOf('_');
			o = new IntegratedAppObjectKey(id.substring(0, i));
			title = id.substring(i + 1);
		}
		// The auditing call runs under SystemUserSessionKey.KEY rather than a caller session, and
		// receives the possibly rewritten key and title.
		ServiceUtil.getAuditingService().updateIntAppObjectRecentAccess(new UserKey(userId), o, title, new UserSessionKey[] {SystemUserSessionKey.KEY});
	}

    /**
     * Copies the prefix list from PluggablePrefixUtil into a String array in list order, casting
     * each element to String. An empty list yields an empty array.
     */
    public String[] getIntegratedAppPrefixes(String sessionId) throws InvalidSessionFault {
    	checkAndSaveSessionId(sessionId);
    	
    	ArrayList prefixList = PluggablePrefixUtil.getInstance().getPluggableComponentPrefixes();
    	String[] prefixListArray = new String[prefixList.size()];
    	for (int i=0; i< prefixList.size(); i++) {
    		String prefix = (String)prefixList.get(i);
    		prefixListArray[i] = prefix;
    	}
    	return prefixListArray;
    }

	/**
	 * Sets one message-resource entry (locale, key and value) for a pluggable component. Only a
	 * superuser may do this.
	 */
	public void setPluggableAppMessageResource(String sessionId, String pluggableId, String locale, String key,
			String value) throws InvalidSessionFault, PermissionDeniedFault {
		checkAndSaveSessionId(sessionId);
		if (!isSuperUser()) {
			throw new PermissionDeniedFault("You must be a site administrator to create / update pluggable app message resource");
		}
		getPluggableComponent().setPluggableAppMessageResource(pluggableId, locale, key, value, new UserSessionKey[] { getSessionKey() });
	}
}
