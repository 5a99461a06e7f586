/*
 * Exposes source-control operations as a SOAP web service: repositories, commits, SCM adapters,
 * external systems, replicas and SSH authorized keys. Almost every method first calls
 * checkAndSaveSessionId, then getSessionKey, getUserName or a permission check. It then calls the
 * SCM, integration or access-control service from ServiceUtil with a one-element UserSessionKey
 * array holding the caller's key. Results are converted to SOAP types with a marshaler singleton.
 * Service exceptions are caught and rethrown as SOAP faults: mostly SystemFault, NoSuchObjectFault
 * or PermissionDeniedFault. When adding a method, keep the session check ahead of any helper that
 * reads the session key or user.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.scm.service.ScmService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.util.AdapterParamTypeUtil;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.integration.AdapterDO;
import com.vasoftware.sf.server.services.integration.AdapterList;
import com.vasoftware.sf.server.services.integration.AdapterRow;
import com.vasoftware.sf.server.services.integration.ExternalSystemDO;
import com.vasoftware.sf.server.services.integration.ExternalSystemInvalidException;
import com.vasoftware.sf.server.services.integration.ScmSystemDO;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.CommitList;
import com.vasoftware.sf.server.services.scm.CommitListFilter;
import com.vasoftware.sf.server.services.scm.CouldNotCreateRepositoryException;
import com.vasoftware.sf.server.services.scm.IllegalRepositoryMoveException;
import com.vasoftware.sf.server.services.scm.NoSuchRepositoryException;
import com.vasoftware.sf.server.services.scm.ReplicableScmExternalSystemList;
import com.vasoftware.sf.server.services.scm.RepositoryDO;
import com.vasoftware.sf.server.services.scm.RepositoryList;
import com.vasoftware.sf.server.services.scm.RepositoryReplicaServerList;
import com.vasoftware.sf.server.services.scm.RepositoryRow;
import com.vasoftware.sf.server.services.scm.RepositoryWithReplicasDO;
import com.vasoftware.sf.server.services.scm.ScmExternalSystemList;
import com.vasoftware.sf.server.services.scm.ScmLimitationException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.CommitType;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.IntegrationType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RepositoryType;
import com.vasoftware.sf.server.types.ScmAppFolderType;
import com.vasoftware.sf.server.types.ScmApplication;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The SCM application web service.
 */
public class ScmAppSoap
    extends WebService
    implements IScmAppSoap {

    /**
     * @see IScmAppSoap#getRepositoryList(String, String)
     */
    public RepositorySoapList getRepositoryList(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // The project path is resolved from projectId and handed to listRepositories together with
        // the caller's session key. Any RBAC denial from the service becomes a
        // PermissionDeniedFault. Any other SfSystemException becomes a SystemFault.
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            RepositoryList repositoryList = ServiceUtil.getScmService().listRepositories(projectPath,
                new UserSessionKey[] { getSessionKey() });
            return (RepositorySoapList) RepositorySoapListMarshaler.getInstance().rmiToSoap(repositoryList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getRepositoryListForExternalSystem(String, String, String)
     */
    public RepositorySoapList getRepositoryListForExternalSystem(String sessionId, String externalSystemId,
            String userName) throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault {
        // Both string arguments are validated before the session is checked. Bad arguments are
        // therefore reported even when the session is also invalid.
        validateString("userName", userName);
        validateString("externalSystemId", externalSystemId);

        try {
            checkAndSaveSessionId(sessionId);

            // Only site administrators may call this. The userName argument names the user whose
            // view rights filter the result; it need not be the caller.
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("You must be a site administrator to retrieve this list.");
            }
            UserSessionKey userSessionKey = getSessionKey();

            ExternalSystemKey systemKey = new ExternalSystemKey(externalSystemId);

            // Make sure this is a valid external system.
            ServiceUtil.getIntegrationService().getExternalSystemData(systemKey, new UserSessionKey[0]);

            // listRepositories runs with the administrator's session, so it returns the
            // repositories of the whole external system. The loop below narrows them to those
            // userName may view.
            RepositoryList repositoryList = ServiceUtil.getScmService().listRepositories(systemKey,
                new UserSessionKey[] { userSessionKey });

            // Collects only the rows that pass the per-user check, keeping the order of
            // repositoryList.
            RepositoryList repositoriesWithViewAccess = new RepositoryList();

            ScmService scmService = ServiceUtil.getScmService();
            AccessControlService accessControlService = ServiceUtil.getAccessControlService();

            // Each repository directory is mapped back to its folder path, and VIEW permission is
            // checked for userName in that folder's project. A repository with no folder mapping,
            // or one the user may not view, is skipped rather than failing the whole call. For
            // example, five rows with one denied and one unmapped yield a list of three.
            for (Iterator iter = repositoryList.iterator(); iter.hasNext();) {
                RepositoryRow repository = (RepositoryRow) iter.next();

                FolderPath folderPath;
                String repositoryPath = repository.getRepositoryPath();
                try {
                    folderPath = scmService.getFolderPathFromRepositoryDirectory(systemKey, repositoryPath,
                            new UserSessionKey[] { userSessionKey });

                    accessControlService.checkPermission(userName, folderPath.getProjectPath(),
                        RepositoryType.CATEGORY_VIEW.VIEW, folderPath, new UserSessionKey[] { userSessionKey });
                } catch (NoSuchRepositoryException e) {
                    // NoSuchRepositoryException only skips this row; other exceptions from these
                    // two calls still reach the outer catches.
                    continue;
                } catch (RBACPermissionDeniedException e) {
                    // An RBAC denial here concerns userName, not the caller, so it must not turn
                    // into a PermissionDeniedFault for the whole request.
                    continue;
                }

                repositoriesWithViewAccess.add(repository);
            }

            // If no repository passes the check, an empty list is marshaled rather than null.
            return (RepositorySoapList) RepositorySoapListMarshaler.getInstance().rmiToSoap(
                repositoriesWithViewAccess);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            // An unknown userName arrives as InvalidUsernameException and is reported as
            // NoSuchObjectFault, the same fault as a missing object.
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getCommitList(String, String, SoapFilter[])
     */
    public CommitSoapList getCommitList(String sessionId, String repositoryId,
            SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, InvalidFilterFault {

        try {
            checkAndSaveSessionId(sessionId);
            // The repository id is resolved to a folder path of the repository type. The caller
            // needs VIEW on that repository before any commit is listed.
            FolderPath folderPath = getFolderPath(repositoryId, RepositoryType.getType());
            checkPermission(folderPath, RepositoryType.CATEGORY_VIEW.VIEW);

            // Stays null when filters is null or empty, so listCommits then receives no filter at
            // all.
            FilterAndCombiner filterCombinerAnd = null;
            if (filters != null && filters.length > 0) {
                // Maps each filter name to the set of its values. Repeating the same name/value
                // pair therefore adds nothing.
                HashMap combinedFilters = new HashMap();

                for (int i = 0; i < filters.length; i++) {
                    SoapFilter soapFilter = filters[i];

                    String name = soapFilter.getName();
                    // A single filter without a name rejects the whole request before anything is
                    // queried.
                    if (name == null) {
                        throw new InvalidFilterFault("Invalid filter specification: null");
                    }

                    String value = soapFilter.getValue();
                    if (value == null) {
                        // A null value is kept as the empty string, so it still yields a filter of
                        // that name.
                        value = "";
                    }

                    // The first value seen for a name creates that name's set; later values for
                    // the same name join the existing set.
                    if (!combinedFilters.containsKey(name)) {
                        Set newSet = new HashSet();
                        newSet.add(value);
                        combinedFilters.put(name, newSet);
                    } else {
                        Set set = (Set) combinedFilters.get(name);
                        set.add(value);
                        combinedFilters.put(name, set);
                    }
                }

                // Values of one name are OR'ed, and the different names are AND'ed. Example:
                // createdBy=u1, createdBy=u2 and createdAfter=d give (createdBy u1 OR createdBy
                // u2) AND (created after d).
                filterCombinerAnd = new FilterAndCombiner();

                // Iteration order over the HashMap is unspecified. It does not change the combined
                // result, but it can decide which unknown name the fault message reports.
                Iterator uniqueFilterNames = combinedFilters.keySet().iterator();
                while (uniqueFilterNames.hasNext()) {
                    String name = (String) uniqueFilterNames.next();

                    FilterOrCombiner filterCombinerOr = new FilterOrCombiner();
                    Iterator values = ((Set) combinedFilters.get(name)).iterator();
                    while (values.hasNext()) {
                        String value = (String) values.next();

                        // Only createdAfter, createdBefore and createdBy are supported. Both date
                        // filters apply to the commit creation date after
                        // FilterUtils.processDateString converts the string.
                        if ("createdAfter".equals(name)) {
                            filterCombinerOr.add(DateFilter.newAfterFilter(CommitListFilter.DATE_CREATED,
                                    FilterUtils.processDateString(value)));
                        } else if ("createdBefore".equals(name)) {
                            filterCombinerOr.add(DateFilter.newBeforeFilter(CommitListFilter.DATE_CREATED,
                                    FilterUtils.processDateString(value)));
                        } else if ("createdBy".equals(name)) {
                            filterCombinerOr.add(StringFilter.newEqualsFilter(CommitListFilter.CREATED_BY,
                                    value));
                        } else {
                            // Any other name aborts the request with InvalidFilterFault. This
                            // happens before listCommits runs, even if other names were already
                            // combined.
                            throw new InvalidFilterFault("Invalid filter: " + name);
                        }
                    }
                    filterCombinerAnd.add(filterCombinerOr);
                }
            }

            // filterCombinerAnd is passed even when null, meaning unfiltered.
            CommitList commitList = ServiceUtil.getScmService().listCommits(folderPath, filterCombinerAnd,
                new UserSessionKey[] { getSessionKey() });
            return (CommitSoapList) CommitSoapListMarshaler.getInstance().rmiToSoap(commitList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            // A query syntax error from the service is reported as SystemFault, not as
            // InvalidFilterFault.
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getCommitData(String, String)
     */
    public CommitSoapDO getCommitData(String sessionId, String commitId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);
            // The commit id is resolved to an item path of the commit type. VIEW on the commit is
            // checked before its data is read.
            ItemPath itemPath = getItemPath(commitId, CommitType.getType());
            checkPermission(itemPath, CommitType.CATEGORY_VIEW.VIEW);
            CommitDO commitData = ServiceUtil.getScmService().getCommitData(itemPath,
                new UserSessionKey[] { getSessionKey() });
            // Only SfSystemException is translated here. Other declared faults come straight from
            // the helpers.
            return (CommitSoapDO) CommitSoapDOMarshaler.getInstance().rmiToSoap(commitData);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }

    }

    /**
     * @see IScmAppSoap#getCommitData2(String, String)
     */
    public Commit2SoapDO getCommitData2(String sessionId, String commitId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);
            // Reads the same CommitDO as getCommitData; only the marshaler and SOAP type returned
            // differ.
            ItemPath itemPath = getItemPath(commitId, CommitType.getType());
            checkPermission(itemPath, CommitType.CATEGORY_VIEW.VIEW);
            CommitDO commitData = ServiceUtil.getScmService().getCommitData(itemPath,
                new UserSessionKey[] { getSessionKey() });
            // Commit2SoapDOMarshaler produces the second-version SOAP commit object from the same
            // data.
            return (Commit2SoapDO) Commit2SoapDOMarshaler.getInstance().rmiToSoap(commitData);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }

    }

    /**
     * @see IScmAppSoap#getRepositoryData(String, String, String)
     */
    public RepositorySoapDO getRepositoryData(String sessionId, String externalSystemId, String repositoryDirectory)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The repository is looked up by external system and directory. Permission is checked
            // only afterwards, because the repository key and project come from the fetched data.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new ExternalSystemKey(externalSystemId), repositoryDirectory,
                new UserSessionKey[] { getSessionKey() });
            // VIEW is checked against the repository's own key within its project. A denial then
            // aborts before anything is returned.
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_VIEW.VIEW, repositoryData.getPath()
                    .getProjectPath());
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryData);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchRepositoryException e) {
            // NoSuchRepositoryException from the directory lookup maps to NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getRepository2Data(String, String, String)
     */
    public Repository2SoapDO getRepository2Data(String sessionId, String externalSystemId,
            String repositoryDirectory) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Same lookup and VIEW check as getRepositoryData; only the result is marshaled into
            // Repository2SoapDO.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new ExternalSystemKey(externalSystemId), repositoryDirectory,
                new UserSessionKey[] { getSessionKey() });
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_VIEW.VIEW, repositoryData.getPath()
                    .getProjectPath());
            return (Repository2SoapDO) Repository2SoapDOMarshaler.getInstance().rmiToSoap(repositoryData);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchRepositoryException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getRepositoryDataById(String, String)
     */
    public RepositorySoapDO getRepositoryDataById(String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The lookup goes by repository id instead of system and directory. A missing id
            // surfaces as NoSuchObjectException, which maps to NoSuchObjectFault.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new RepositoryKey(repositoryId), new UserSessionKey[] { getSessionKey() });
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_VIEW.VIEW, repositoryData.getPath()
                    .getProjectPath());
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryData);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getRepository2DataById(String, String)
     */
    public Repository2SoapDO getRepository2DataById(String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Same as getRepositoryDataById, but the result goes through
            // Repository2SoapDOMarshaler.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new RepositoryKey(repositoryId), new UserSessionKey[] { getSessionKey() });
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_VIEW.VIEW, repositoryData.getPath()
                    .getProjectPath());
            return (Repository2SoapDO) Repository2SoapDOMarshaler.getInstance().rmiToSoap(repositoryData);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#setRepositoryData(String, Repository2SoapDO)
     */
    public void setRepositoryData(String sessionId, Repository2SoapDO repository)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The stored repository is read first, using the id in the incoming object. EDIT is
            // then checked against the stored project, not against anything else the client sent.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new RepositoryKey(repository.getId()), new UserSessionKey[] { getSessionKey() });
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_EDIT.EDIT, repositoryData.getPath()
                    .getProjectPath());

            // The whole incoming SOAP object is converted to a RepositoryDO and saved. A version
            // conflict is reported as VersionMismatchFault, and an SCM limitation as SystemFault.
            ServiceUtil.getScmService().setRepositoryData(
                    (RepositoryDO) Repository2SoapDOMarshaler.getInstance().soapToRmi(repository),
                    new UserSessionKey[] { getSessionKey() });
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ScmLimitationException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getSCMCheckoutCommand(String, String, String)
     */
    public String getSCMCheckoutCommand(String sessionId, String repositoryId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The repository is fetched by id, and the caller needs VIEW on it before its external
            // system is consulted.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new RepositoryKey(repositoryId), new UserSessionKey[] { getSessionKey() });
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_VIEW.VIEW, repositoryData.getPath()
                    .getProjectPath());

            // Loads the external system that hosts the repository, using the system id stored on
            // the repository.
            ExternalSystemDO system = ServiceUtil.getIntegrationService().getExternalSystemData(
                repositoryData.getSystemId(), new UserSessionKey[] { getSessionKey() });
            // Only an SCM system can build a checkout string. Any other system type raises
            // SfSystemException, which the catch below turns into SystemFault.
            if (!(system instanceof ScmSystemDO)) {
                throw new SfSystemException("External system is not an SCM system!");
            }

            ScmSystemDO scmSystem = (ScmSystemDO) system;
            // The command is built for the userName argument, not for the session user, and for
            // the repository path stored on the repository.
            String command = scmSystem.getCheckoutString(userName, repositoryData.getRepositoryPath());

            return command;
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#createRepository(String, String, String, String, String, String, boolean, boolean, String)
     */
    public RepositorySoapDO createRepository(String sessionId, String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            // Creating requires CREATE_REPOSITORY on the SCM application folder of the target
            // project.
            checkPermission(ScmApplication.getApplicationFolder(projectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);
            ExternalSystemKey integrationKey = new ExternalSystemKey(externalSystemId);
            // The external system id is wrapped as a key and reused below if the service returns
            // no repository.
            RepositoryDO repositoryData = ServiceUtil.getScmService().createRepository(projectPath,
                    repositoryDirectory, title, description, idRequiredOnCommit, integrationKey, comment,
                    hideMonitoringDetails, false, new UserSessionKey[] { getSessionKey() });
            // A null result is checked against the system's RequireApproval adapter parameter,
            // compared case-insensitively. For "TRUE" the lowercase is "true", so the caller gets
            // an empty RepositorySoapDO. For "yes", or when the parameter is absent, control falls
            // through and null goes to rmiToSoap.
            if (repositoryData == null) {
                ExternalSystemDO integrationSystemData = ServiceUtil.getIntegrationService()
                        .getExternalSystemData(integrationKey, new UserSessionKey[] { getSessionKey() });
                NamedValues adapterParams = integrationSystemData.getAdapterParams();
                String requiresApproval = adapterParams.get("RequireApproval");
                if (requiresApproval != null && "true".equals(requiresApproval.toLowerCase())) {
                    return new RepositorySoapDO();
                }
            }
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryData);
        } catch (InvalidNameException e) {
            // Name, limitation, duplicate, system and creation errors all collapse into
            // SystemFault; only a missing object gets NoSuchObjectFault.
            throw new SystemFault(e);
        } catch (ScmLimitationException e) {
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateRepositoryException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#createRepository2(String, String, String, String, String, String, boolean, boolean, String, RepositoryParameter2SoapDO[])
     */
    public Repository2SoapDO createRepository2(String sessionId, String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment, RepositoryParameter2SoapDO[] params)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            checkPermission(ScmApplication.getApplicationFolder(projectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);
            // The same marshaler converts the incoming parameters and the returned repository.
            Repository2SoapDOMarshaler marshaler = Repository2SoapDOMarshaler.getInstance();
            ExternalSystemKey integrationKey = new ExternalSystemKey(externalSystemId);
            // Identical to createRepository, except that the parameters array is converted with
            // soapToRmiParams and passed to the service as well.
            RepositoryDO repositoryData = ServiceUtil.getScmService().createRepository(projectPath,
                    repositoryDirectory, title, description, idRequiredOnCommit, integrationKey, comment,
                    hideMonitoringDetails, false, marshaler.soapToRmiParams(params),
                    new UserSessionKey[] { getSessionKey() });
            // The same approval rule as in createRepository applies: a null result with
            // RequireApproval "true" (any case) yields an empty Repository2SoapDO.
            if (repositoryData == null) {
                ExternalSystemDO integrationSystemData = ServiceUtil.getIntegrationService()
                        .getExternalSystemData(integrationKey, new UserSessionKey[] { getSessionKey() });
                NamedValues adapterParams = integrationSystemData.getAdapterParams();
                String requiresApproval = adapterParams.get("RequireApproval");
                if (requiresApproval != null && "true".equals(requiresApproval.toLowerCase())) {
                    return new Repository2SoapDO();
                }
            }
            return (Repository2SoapDO) marshaler.rmiToSoap(repositoryData);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (ScmLimitationException e) {
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateRepositoryException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#deleteRepository(String, String)
     */
    public void deleteRepository(String sessionId, String repositoryId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            // Building the key needs no session, so it happens before the session check. A service
            // failure still cannot happen before the session is verified.
            RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
            checkAndSaveSessionId(sessionId);
            // The repository is fetched only to learn its project, so that DELETE can be checked
            // there before the deletion call.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(repositoryKey,
                new UserSessionKey[] { getSessionKey() });
            checkPermission(repositoryData.key(), RepositoryType.CATEGORY_DELETE.DELETE, repositoryData
                    .getPath().getProjectPath());
            // Deletes by the same key that was checked. An SCM limitation during deletion is
            // reported as SystemFault.
            ServiceUtil.getScmService().deleteRepository(repositoryKey, new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ScmLimitationException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#moveRepository(String, String, String)
     */
    public RepositorySoapDO moveRepository(String sessionId, String repositoryId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, ObjectAlreadyExistsFault, PermissionDeniedFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The one session key is reused for every service call in this move.
            UserSessionKey sessionKey = getSessionKey();

            // Get data needed to perform the move
            RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
            ProjectKey destinationProjectKey = new ProjectKey(projectId);
            // The destination is needed twice: as a key for the move itself and as a path for the
            // create-permission check.
            ProjectPath destinationProjectPath = getProjectPath(projectId);

            // Get the repository data from the repository key, do not use the path!
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(repositoryKey,
                new UserSessionKey[] { sessionKey });

            // Check permission based on the path
            checkPermission(repositoryData.getPath(), RepositoryType.CATEGORY_DELETE.DELETE);
            // A move counts as a delete at the source and a create at the destination. Both
            // permissions are checked before the repository is touched.
            checkPermission(ScmApplication.getApplicationFolder(destinationProjectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);

            // MOVE the repository
            ScmService scm = ServiceUtil.getScmService();
            // After the move the repository is read again by key, so the returned object shows its
            // new project path.
            scm.moveRepository(repositoryKey, destinationProjectKey, new UserSessionKey[] { sessionKey });
            repositoryData = scm.getRepositoryData(repositoryKey, new UserSessionKey[] { sessionKey });
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance().rmiToSoap(repositoryData);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            // A name clash in the destination project gets its own ObjectAlreadyExistsFault, while
            // an illegal move becomes SystemFault.
            throw new ObjectAlreadyExistsFault(e);
        } catch (IllegalRepositoryMoveException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getScmAdapterNames(String)
     */
    public String[] getScmAdapterNames(String sessionId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault {
        // Runs without a try block, so the method translates no service exception itself.
        checkAndSaveSessionId(sessionId);

        // Check if the user is a site administrator or has edit permission on
        // Scm category.
        if (!isSuperUser() && !hasSiteWidePermission(IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
            // Site administrators pass, and so does anyone with the site-wide EDIT_SCM integration
            // permission, despite the wording of the message.
            throw new PermissionDeniedFault("You must be a site administrator to list the "
                    + "SCM adapter names.");
        }

        UserSessionKey sessionKey = getSessionKey();
        // Restricts the adapter listing to the SCM category.
        String adapterCategory = "SCM";
        AdapterList adapterList = ServiceUtil.getIntegrationService().listAdapters(adapterCategory,
                new UserSessionKey[] { sessionKey });

        if (adapterList == null || adapterList.size() == 0) {
            // A null or empty list gives an empty array, never null.
            return new String[0];
        }

        // Names are copied in the list's iteration order into an array of exactly its size.
        String[] adapterNames = new String[adapterList.size()];
        Iterator iterator = adapterList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            AdapterRow adapter = (AdapterRow) iterator.next();
            adapterNames[i] = adapter.getAdapterName();
            i++;
        }
        return adapterNames;
    }

    /**
     * @see IScmAppSoap#getScmAdapterParameterNamesWithType(String, String)
     */
    public SoapNamedValues getScmAdapterParameterNamesWithType(String sessionId, String adapterName)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Uses the same permission rule as getScmAdapterNames: administrator or site-wide
        // EDIT_SCM.
        checkAndSaveSessionId(sessionId);

        // Check if the user is a site administrator or has edit permission on
        // Scm category.
        if (!isSuperUser() && !hasSiteWidePermission(IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
            throw new PermissionDeniedFault("You must be a site administrator to get the adapter "
                    + "parameter names with types.");
        }

        UserSessionKey sessionKey = getSessionKey();
        AdapterDO adapterData = null;
        try {
            adapterData = ServiceUtil.getIntegrationService().getAdapterData(adapterName,
                new UserSessionKey[] { sessionKey });
        } catch (NoSuchObjectException e) {
            // An unknown adapter name is reported as NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }

        SoapNamedValues adapterParamTypesSoap = new SoapNamedValues();
        // Each parameter type is a name paired with its type. They are split into two parallel
        // arrays, so names[i] belongs with values[i]. For example, two declared parameters give
        // two-element arrays in the adapter's order.
        NamedValue[] adapterParamTypes = adapterData.getAdapterParamTypes();
        int numOfAdapterParamTypes = adapterParamTypes.length;
        String[] adapterParamTypesNames = new String[numOfAdapterParamTypes];
        String[] adapterParamTypesValues = new String[numOfAdapterParamTypes];
        for (int i = 0; i < numOfAdapterParamTypes; i++) {
            NamedValue adapterParamType = adapterParamTypes[i];
            adapterParamTypesNames[i] = adapterParamType.getName();
            adapterParamTypesValues[i] = adapterParamType.getValue();
        }

        adapterParamTypesSoap.setNames(adapterParamTypesNames);
        adapterParamTypesSoap.setValues(adapterParamTypesValues);
        return adapterParamTypesSoap;
    }

    /**
     * @see IScmAppSoap#addExternalSystem(String, String, String, String, SoapNamedValues)
     */
    public String addExternalSystem(String sessionId, String adapterType, String title, String description,
            SoapNamedValues adapterTypeParameters) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault {
        try {
            // Basic validations
            if (StringUtil.isEmpty(adapterType)) {
                // All input checks run before the session is checked, and each failure is reported
                // as SystemFault.
                throw new SystemFault("The adapter type must be provided.");
            }
            if (StringUtil.isEmpty(title)) {
                throw new SystemFault("The title must be provided.");
            }
            if (StringUtil.isEmpty(description)) {
                throw new SystemFault("The description must be provided.");
            }
            // There must be at least one name and one value, and the counts must match. Two names
            // with one value fail with the mismatch message; zero names fail with the earlier
            // message.
            if (adapterTypeParameters == null || adapterTypeParameters.getNames().length == 0
                    || adapterTypeParameters.getValues().length == 0) {
                throw new SystemFault("There must be at least one adapter parameter "
                        + "with name and related value.");
            }
            if (adapterTypeParameters.getNames().length != adapterTypeParameters.getValues().length) {
                throw new SystemFault("The parameters names and values do not match.");
            }

            checkAndSaveSessionId(sessionId);

            // Check if the user is a site administrator or has edit permission on
            // Scm category.
            if (!isSuperUser() && !hasSiteWidePermission(IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
                throw new PermissionDeniedFault("You must be a site administrator to add an "
                        + "external system.");
            }
            UserSessionKey userSessionKey = getSessionKey();
            // A site-wide configuration flag can forbid creating external systems. It is checked
            // after the permission test.
            if (ServiceUtil.getConfigurationService().getConfiguration(new UserSessionKey[] { userSessionKey })
                    .getIsIntegrationServersCreationDisabled()) {
                throw new SystemFault("This site does not allow external integrations.");
            }

            AdapterDO selectedAdapterData = ServiceUtil.getIntegrationService().getAdapterData(adapterType,
                new UserSessionKey[] { userSessionKey });
            // A null adapter lookup is treated as an invalid adapter type.
            if (selectedAdapterData == null) {
                throw new NoSuchObjectFault("The adapter type '" + adapterType + "' is invalid.");
            }

            // The parameter type must be one of the valid adapter types.
            // Otherwise it is invalid.
            NamedValue[] adapterParamTypes = selectedAdapterData.getAdapterParamTypes();
            // The SOAP name/value arrays are converted into a NamedValues map keyed by parameter
            // name.
            NamedValues externalParams = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
                adapterTypeParameters);
            Set externalParamNames = externalParams.keySet();
            NamedValue[] newParams = new NamedValue[externalParams.size()];
            int i = 0;
            for (Iterator it = externalParamNames.iterator(); it.hasNext();) {
                String externalParamNameKey = (String) it.next();
                String externalParamValue = externalParams.get(externalParamNameKey);
                // Every supplied parameter must be declared by the adapter with a value that fits
                // its type, or be isCSVN with a boolean value. The first failure throws
                // NoSuchObjectException, which the catch below turns into NoSuchObjectFault.
                if (!isAdapterTypeValid(adapterParamTypes, externalParamNameKey, externalParamValue)) {
                    throw new NoSuchObjectException("The parameter type/value '" + externalParamNameKey
                            + "=" + externalParamValue + "' is invalid for the adapter type '"
                            + adapterType + "'");
                }
                newParams[i] = new NamedValue(externalParamNameKey, externalParamValue);
                i++;
            }

            // The system is always registered in the SCM category. The string id returned is the
            // GUID of the new system's key.
            ExternalSystemDO systemData = ServiceUtil.getIntegrationService().addExternalSystem(title,
                    description, adapterType, "SCM", newParams, new UserSessionKey[] { userSessionKey });
            String systemId = systemData.getId().getGuid();
            return systemId;
        } catch (ExternalSystemInvalidException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getExternalSystem(String, String)
     */
    public ExternalSystemSoapDO getExternalSystem(String sessionId, String systemId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        // Basic validations
        if (StringUtil.isEmpty(systemId)) {
            // The empty-id check runs before the session is checked.
            throw new SystemFault("The external system id must be provided.");
        }

        ExternalSystemDO systemData = null;
        checkAndSaveSessionId(sessionId);
        // Reading needs only administrator status or the site-wide VIEW_SCM permission; editing
        // requires EDIT_SCM instead.
        if (!isSuperUser() && !hasSiteWidePermission(IntegrationType.CATEGORY_VIEW.VIEW_SCM)) {
            throw new PermissionDeniedFault("You do not have permission to view "
                    + "the external system details.");
        }
        UserSessionKey userSessionKey = getSessionKey();
        try {
            // Only a missing system is translated here, into NoSuchObjectFault.
            systemData = ServiceUtil.getIntegrationService().getExternalSystemData(
                    new ExternalSystemKey(systemId), new UserSessionKey[] { userSessionKey });
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        return (ExternalSystemSoapDO) ExternalSystemSoapDOMarshaler.getInstance().rmiToSoap(systemData);
    }

    /**
     * @see IScmAppSoap#getExternalSystemList(String)
     */
    public ExternalSystemSoapList getExternalSystemList(String sessionId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        if (!isSuperUser() && !hasSiteWidePermission(IntegrationType.CATEGORY_VIEW.VIEW_SCM)) {
            throw new PermissionDeniedFault("You do not have permission to view "
                    + "the external system lists.");
        }

        // Needs the same VIEW_SCM-or-administrator right as getExternalSystem. The list comes from
        // the SCM service, not the integration service.
        ScmExternalSystemList systemList = ServiceUtil.getScmService().getScmExternalSystemsList(
                new UserSessionKey[] { getSessionKey() });

        return (ExternalSystemSoapList) ExternalSystemSoapListMarshaler.getInstance().rmiToSoap(systemList);
    }

    /**
     * @see IScmAppSoap#setExternalSystemData(String, ExternalSystemSoapDO)
     */
    public void setExternalSystemData(String sessionId, ExternalSystemSoapDO systemData)
            throws NoSuchObjectFault, SystemFault, InvalidSessionFault, PermissionDeniedFault,
            InvalidOperationFault {
        try {
            // Basic validations
            if (StringUtil.isEmpty(systemData.getId())) {
                throw new SystemFault("The external system id must be provided");
            }
            if (StringUtil.isEmpty(systemData.getAdapterCategory())) {
                throw new SystemFault("The external system adaptercategory must be provided");
            }
            if (StringUtil.isEmpty(systemData.getSystemTitle())) {
                throw new SystemFault("The title must be provided.");
            }
            if (StringUtil.isEmpty(systemData.getSystemDescription())) {
                throw new SystemFault("The description must be provided.");
            }
            if (systemData.getAdapterParamTypes() == null
                    || systemData.getAdapterParamTypes().getNames().length == 0
                    || systemData.getAdapterParamTypes().getValues().length == 0) {
                throw new SystemFault("There must be at least one adapter parameter "
                        + "with name and related value.");
            }
            if (systemData.getAdapterParamTypes().getNames().length != systemData.getAdapterParamTypes()
                    .getValues().length) {
                throw new SystemFault("The parameters names and values do not match.");
            }

            checkAndSaveSessionId(sessionId);

            if (!isSuperUser() && !hasSiteWidePermission(IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
                throw new PermissionDeniedFault("You must be a site administrator (or) you must have "
                        + "Manage SCM Integrations permissions to update an external system.");
            }

            UserSessionKey userSessionKey = getSessionKey();
            // Reads the stored system so that its immutable fields can be compared with the
            // incoming ones.
            ExternalSystemDO currentSystemData = ServiceUtil.getIntegrationService().getExternalSystemData(
                    new ExternalSystemKey(systemData.getId()), new UserSessionKey[] { userSessionKey });
            // The adapter name and category of an existing system cannot be changed. Any
            // difference from the stored values gives InvalidOperationFault before validation of
            // the parameters.
            if (!currentSystemData.getAdapterName().equals(systemData.getAdapterName())
                    || !currentSystemData.getAdapterCategory().equals(systemData.getAdapterCategory())) {
                throw new InvalidOperationFault("editing adapter name/category "
                        + "of external system is not possible");
            }

            String adapterType = systemData.getAdapterName();
            AdapterDO selectedAdapterData = ServiceUtil.getIntegrationService().getAdapterData(adapterType,
                    new UserSessionKey[] { userSessionKey });
            if (selectedAdapterData == null) {
                throw new NoSuchObjectFault("The adapter type '" + adapterType + "' is invalid.");
            }

            // The parameter type must be one of the valid adapter types.
            // Otherwise it is invalid.
            NamedValue[] adapterParamTypes = selectedAdapterData.getAdapterParamTypes();
            // The whole SOAP object is converted once; its adapter parameters are validated and
            // the same converted object is stored.
            ExternalSystemDO receivedData = (ExternalSystemDO) ExternalSystemSoapDOMarshaler.getInstance()
                    .soapToRmi(systemData);

            NamedValues externalParams = receivedData.getAdapterParams();
            Set externalParamNames = externalParams.keySet();
            NamedValue[] newParams = new NamedValue[externalParams.size()];
            int i = 0;
            for (Iterator it = externalParamNames.iterator(); it.hasNext();) {
                String externalParamNameKey = (String) it.next();
                String externalParamValue = externalParams.get(externalParamNameKey);
                // Each parameter is validated as in addExternalSystem. The first invalid one
                // aborts before setExternalSystemData is called.
                if (!isAdapterTypeValid(adapterParamTypes, externalParamNameKey, externalParamValue)) {
                    throw new NoSuchObjectException("The parameter type/value '" + externalParamNameKey
                            + "=" + externalParamValue + "' is invalid for the adapter type '"
                            + adapterType + "'");
                }
                newParams[i] = new NamedValue(externalParamNameKey, externalParamValue);
                i++;
            }

            // Stores receivedData, including the parameters exactly as they were converted from
            // the request.
            ServiceUtil.getIntegrationService().setExternalSystemData(receivedData,
                new UserSessionKey[] { userSessionKey });
        } catch (ExternalSystemInvalidException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * The first declared parameter whose name matches decides the result:
     * AdapterParamTypeUtil.validate must return 1 for the value. An undeclared name is accepted
     * only if it is isCSVN with a valid boolean value. Example: declared ("A", t) with given name
     * "A" checks validate(t, value); given "isCSVN" checks validate("boolean", value); given "B"
     * returns false.
     */
    private boolean isAdapterTypeValid(NamedValue[] adapterTypeParams, String givenParamName,
            String givenParamValue) {

        for (int i = 0; i < adapterTypeParams.length; i++) {
            if (adapterTypeParams[i].getName().equals(givenParamName)) {
                String parameterType = adapterTypeParams[i].getValue();
                return AdapterParamTypeUtil.validate(parameterType, givenParamValue) == 1;
            }
        }
        if (givenParamName.equals("isCSVN")) {
            return AdapterParamTypeUtil.validate("boolean", givenParamValue) == 1;
        }
        return false;
    }

    /**
     * @see IScmAppSoap#getCommitId(String, String, String, String)
     */
    public String getCommitId(String sessionId, String revision, String externalSystemId, String repoPath)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Resolves a commit id from a revision, an external system id and a repository path.
            // No permission check happens here beyond the session, but a denial raised by the
            // service maps to PermissionDeniedFault.
            return ServiceUtil.getScmService().getCommitID(revision, externalSystemId, repoPath,
                new UserSessionKey[] { getSessionKey() });
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getReplicableScmExternalSystemList(String)
     */
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(String sessionId)
            throws SystemFault, InvalidSessionFault {
        try {
            // Only the session is checked before the list is read. Only SfSystemException is
            // translated into a fault.
            checkAndSaveSessionId(sessionId);
            UserSessionKey sessionKey = getSessionKey();
            ReplicableScmExternalSystemList replicableSys = ServiceUtil.getScmService()
                    .getReplicableScmExternalSystemsList(new UserSessionKey[] { sessionKey });
            SoapMarshaler marshaller = ReplicableScmExternalSystemSoapListMarshaler.getInstance();
            return (ReplicableScmExternalSystemSoapList) marshaller.rmiToSoap(replicableSys);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getReplicatedRepositoryList(String, String)
     */
    public ReplicatedRepositorySoapList getReplicatedRepositoryList(String sessionId,
            String masterRepositoryId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // VIEW is checked on the master repository, within its own project, before any replica
            // data is read.
            RepositoryKey masterRepoKey = new RepositoryKey(masterRepositoryId);
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(masterRepoKey,
                    new UserSessionKey[] { getSessionKey() });
            checkPermission(masterRepoKey, RepositoryType.CATEGORY_VIEW.VIEW, repositoryData.getPath()
                    .getProjectPath());

            // The replica lookup takes a collection, so the single master id is wrapped in a
            // one-element list.
            Collection repos = new ArrayList();
            repos.add(repositoryData.getId());
            RepositoryWithReplicasDO repoReplicasDO = ServiceUtil.getScmService()
                    .getRepositoryReplicaMap(repos, new UserSessionKey[] { getSessionKey() });

            // The replica servers for this master are taken from the returned map under the
            // master's key.
            RepositoryReplicaServerList replicaServerList = (RepositoryReplicaServerList) repoReplicasDO
                    .getRepoReplicaMap().get(masterRepoKey);
            // A marshaler is built for each call, because it needs the caller's name, the master
            // data and the full replica result besides the server list.
            ReplicatedRepositorySoapListMarshaler marshaler = new ReplicatedRepositorySoapListMarshaler(
                    getUserName(), repositoryData, repoReplicasDO);

            ReplicatedRepositorySoapList replicaRepoList = (ReplicatedRepositorySoapList) marshaler
                    .rmiToSoap(replicaServerList);

            return replicaRepoList;
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @see IScmAppSoap#getAuthorizedKeysForUser(String, String)
     */
    public String getAuthorizedKeysForUser(String sessionId, String username) throws RemoteException {
        checkAndSaveSessionId(sessionId);
        // Reading another user's keys is limited to site administrators.
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("You must be a site administrator to retrieve public keys of"
                    + " arbitrary user.");
        }

        String retv = ServiceUtil.getScmService().getAuthorizedKeys(username,
            new UserSessionKey[] { getSessionKey() });
        // A null result from the service becomes the empty string for SOAP callers.
        return nullToEmptyString(retv);
    }

    /**
     * @see IScmAppSoap#getAuthorizedKeys(String)
     */
    public String getAuthorizedKeys(String sessionId) throws RemoteException {
        checkAndSaveSessionId(sessionId);
        // Always reads the keys of the session user, so no extra permission is needed.
        String retv = ServiceUtil.getScmService().getAuthorizedKeys(getUserName(),
            new UserSessionKey[] { getSessionKey() });
        return nullToEmptyString(retv);
    }

    /**
     * @see IScmAppSoap#setAuthorizedKeys(String, String)
     */
    public void setAuthorizedKeys(String sessionId, String authorizedKeys) throws RemoteException {
        try {
            // A null user name makes the shared method use the session user. Any exception, fault
            // or not, is rewrapped in a RemoteException with the same fixed message.
            setAuthorizedKeys(sessionId, null, authorizedKeys);
        } catch (Exception e) {
            throw new RemoteException("InvalidUsernameException while trying to set authorizedKeys", e);
        }
    }

    /**
     * @see IScmAppSoap#setAuthorizedKeysForUser(String, String, String)
     */
    public void setAuthorizedKeysForUser(String sessionId, String username, String authorizedKeys)
            throws RemoteException {
        try {
            // Every failure is wrapped the same way as in setAuthorizedKeys(String, String).
            setAuthorizedKeys(sessionId, username, authorizedKeys);
        } catch (Exception e) {
            throw new RemoteException("InvalidUsernameException while trying to set authorizedKeys", e);
        }
    }

    /**
     * Sets the authorized keys of the given user, or of the current user when no user name is given.
     */
    public void setAuthorizedKeys(String sessionId, String username, String authorizedKeys)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {
        // Throws InvalidSessionFault directly, without wrapping, when called on its own.
        checkAndSaveSessionId(sessionId);

        try {
            // Without a user name the session user's keys are written, and nothing more is
            // checked. With a name, the caller needs the site-wide MANAGE_KEYS permission on
            // users.
            if (username == null) {
                // current logged in user
                username = getUserName();
            } else {
                // arbitrary user, need site wide
                checkSiteWidePermission(UserType.CATEGORY_EDIT.MANAGE_KEYS);
            }

            // Writes the keys file for the resolved user name. An unknown name comes back as
            // InvalidUsernameException and is reported as NoSuchObjectFault.
            ServiceUtil.getScmService().createAuthorizedKeysFile(username, authorizedKeys,
                new UserSessionKey[] { getSessionKey() });
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Return empty string for null string
     * @param string the string
     * @return the converted string
     */
    private static String nullToEmptyString(String string) {
        // Maps null to "" and returns any other string unchanged.
        if (string == null) {
            string = "";
        }
        return string;
    }
}
