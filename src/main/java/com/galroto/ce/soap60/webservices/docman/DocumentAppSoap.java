/*
 * Exposes document-manager operations as SOAP web-service calls covering document folders,
 * documents, document reviews, full-text document search and file handles for document content.
 * Nearly every public method follows one path: validate plain arguments, call
 * checkAndSaveSessionId, resolve client ids to folder or item paths, check an RBAC operation on
 * that path, call the document service (or search service) with a one-element session key array,
 * and turn the returned server object into its SOAP form through a marshaler. The session saved by
 * checkAndSaveSessionId is what later calls to getSessionKey, getUserName and getSession read, so
 * it must run before any of them. Server exceptions are caught per method and rethrown as SOAP
 * faults, and the same exception can map to different faults in different methods. Uploaded
 * content enters as a client file id that storeFile turns into a stored-file key, while
 * getDocumentFileId goes the other way and hands out a session-held file handle.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidAssociationFault;
import com.galroto.ce.soap60.fault.InvalidDocumentContentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchVersionFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.util.NoSuchVersionedObjectException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.docman.CreatedReviewList;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderList;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewList;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentContentException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDueDateException;
import com.vasoftware.sf.server.services.docman.InvalidOptionalReviewerException;
import com.vasoftware.sf.server.services.docman.OutstandingReviewList;
import com.vasoftware.sf.server.services.docman.ReviewerRequiredException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.DocumentFolderType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.Locale;

/**
 * Implements IDocumentAppSoap by delegating to services reached through inherited WebService
 * accessors such as getDocMan, getSearch, getCoreService, getAccessControlService, getAttachment
 * and getConfigurationService; it declares no fields of its own, so every piece of per-call state
 * comes from the inherited session handling.
 */
public class DocumentAppSoap
    extends WebService
    implements IDocumentAppSoap {

    public DocumentAppSoap() {
        super();
    }

    /**
     * Accepts either a project id or a folder id as parentId. A project id is mapped to the "root"
     * folder under that project's document application folder and lists with
     * excludeFolderPathSelect set to false; any other id is resolved as a document folder path and
     * keeps the flag true. The recursive flag is passed through unchanged, and the server list is
     * marshaled with the folder-list marshaler.
     */
    public DocumentFolderSoapList getDocumentFolderList(
        String sessionId,
        String parentId,
        boolean recursive)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderType folderType = DocumentFolderType.getType();
            FolderPath path = null;
            // Default applies only to the folder-id branch; the project-id branch below clears it.
            boolean excludeFolderPathSelect = true;
            if (isProjectId(parentId))
            {
                ProjectPath ppath = getProjectPath(parentId);
                // For a project id the listing starts at the folder named "root" inside the
                // project's document application folder, the same folder that deleteDocumentFolder
                // refuses to delete.
                path = new FolderPath(DocManApplication.getApplicationFolder(
                    ppath), "root");
                excludeFolderPathSelect = false;
            }
            else
            {
                path = getFolderPath(parentId, folderType);
            }
            DocumentFolderList rmi =
                getDocMan().listDocumentFolders(
                    path,
                    null,
                    recursive,
                    excludeFolderPathSelect,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentFolderSoapList) DocumentFolderSoapListMarshaler
                .getInstance().rmiToSoap(rmi);
        }
        catch (RBACPermissionDeniedException ex)
        {
            throw new PermissionDeniedFault(ex);
        }
        catch (SearchQuerySyntaxException ex)
        {
            // No query string comes from the caller here, yet a query syntax failure from the
            // listing is still reported as a SystemFault rather than a SearchQuerySyntaxFault.
            throw new SystemFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Updates a folder from its SOAP form. The SOAP object is converted first because the path
     * used for the EDIT permission check is read from the converted server object, not from a
     * separate id argument. Version conflicts become VersionMismatchFault, so callers are expected
     * to send the version they last read.
     */
    public void setDocumentFolderData(
        String sessionId,
        DocumentFolderSoapDO documentFolderData)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            VersionMismatchFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);
            DocumentFolderDO doc =
                (DocumentFolderDO) DocumentFolderSoapDOMarshaler.getInstance()
                    .soapToRmi(documentFolderData);
            // Permission is checked against the path carried inside the submitted data, so the
            // folder being edited is the one the data object names.
            checkPermission(
                doc.getPath(),
                DocumentFolderType.CATEGORY_EDIT.EDIT);
            getDocMan().setDocumentFolderData(
                doc,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
        catch (NoSuchObjectException ex)
        {
            // The fault is built from the id in the incoming SOAP object rather than from the
            // server exception, so the client sees the id it sent.
            throw new NoSuchObjectFault(documentFolderData.getId());
        }
        catch (VersionMismatchException ex)
        {
            throw new VersionMismatchFault(ex);
        }
    }

    /**
     * Returns one folder after VIEW permission. The folderId check runs before the try block and
     * before the session check, so an empty id yields IllegalArgumentFault even when the session
     * is also invalid.
     */
    public DocumentFolderSoapDO getDocumentFolderData(
        String sessionId,
        String folderId)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            SystemFault {
        validateString("folderId", folderId);
        try
        {
            checkAndSaveSessionId(sessionId);
            // Resolved without a folder type argument, unlike getDocumentFolderList, which passes
            // the document folder type.
            FolderPath path = getFolderPath(folderId);            
            Operation op = DocumentFolderType.CATEGORY_VIEW.VIEW;
            checkPermission(path, op);
            DocumentFolderDO rmi =
                getDocMan().getDocumentFolderData(
                    path,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler
                .getInstance().rmiToSoap(rmi);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Lists reviews outstanding for the given username, passing null and -1 for the other listing
     * arguments. The result is marshaled through a static helper that also receives the document
     * service and session key, unlike the singleton rmiToSoap marshalers used elsewhere. An
     * unknown username becomes NoSuchObjectFault.
     */
    public DocumentReviewSoapList getAssignedDocumentReviewList(
        String sessionId,
        String username)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);            
            OutstandingReviewList rmi =
                getDocMan().listOutstandingReviews(
                    null,
                    username,
                    null,
                    -1,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return DocumentReviewSoapListMarshaler
                .marshalDocumentReviewList(getDocMan(), getSessionKey(), rmi);
        }
        catch (SearchQuerySyntaxException ex)
        {
            throw new SystemFault(ex);
        }
        catch (InvalidUsernameException ex)
        {
            throw new NoSuchObjectFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.webservices.docman.IDocumentAppSoap#getDocumentReviewList(java.lang.String, java.lang.String, com.galroto.ce.soap60.types.SoapFilter[])
     */
    public DocumentReviewSoapList getDocumentReviewList(
        String sessionId,
        String containerId,
        SoapFilter[] filters)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            InvalidFilterFault,
            SystemFault {
        // Works in two modes chosen by containerId. With a non-empty containerId it lists the
        // reviews of that one document and rejects any filters array, even an empty one. With an
        // empty containerId it requires exactly two filters, "createdBy" non-empty and "status"
        // equal to "open", and lists the reviews created by that user; for example createdBy=user1
        // and status=open leads to listCreatedReviews(null, "user1", null, -1, ...).
        try
        {
            checkAndSaveSessionId(sessionId);
            if (!isStrEmpty(containerId))
            {
                ItemType itemType = DocumentType.getType();
                // The document path is resolved before the filter test, so a bad containerId
                // reports its own fault before any filter fault.
                ItemPath path = getItemPath(containerId, itemType);
                if (filters != null)
                {
                    throw new InvalidFilterFault(
                        "Filters not supported for document specific reviews!");
                }
                DocumentReviewList rmi =
                    getDocMan().listReviews(
                        path,
                        new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
                return DocumentReviewSoapListMarshaler
                    .marshalDocumentReviewList(getDocMan(), getSessionKey(), rmi);
            }
            else
            {
                // The length must be exactly two, so a third filter is rejected even when both
                // required filters are present.
                if (filters == null || filters.length != 2)
                {
                    throw new InvalidFilterFault(
                        "Filters invalid or unsupported!");
                }
                String createdBy =
                    FilterUtils.getFilterValue(filters, "createdBy");
                String status = FilterUtils.getFilterValue(filters, "status");
                if (isStrEmpty(createdBy))
                {
                    throw new InvalidFilterFault(
                        "Filter 'createdBy' must be specified.");
                }
                // The comparison is case-sensitive, so "Open" or "closed" both fail with the same
                // fault.
                if (isStrEmpty(status) || !status.equals("open"))
                {
                    throw new InvalidFilterFault(
                        "Filter 'status' must be specified and set to 'open'.");
                }
                CreatedReviewList rmi =
                    getDocMan().listCreatedReviews(
                        null,
                        createdBy,
                        null,
                        -1,
                        new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
                return DocumentReviewSoapListMarshaler
                    .marshalDocumentReviewList(getDocMan(), getSessionKey(), rmi);
            }
        }
        catch (RBACPermissionDeniedException ex)
        {
            throw new PermissionDeniedFault(ex);
        }
        catch (SearchQuerySyntaxException ex)
        {
            throw new SystemFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Creates a review on a given version of a document, requiring EDIT on the document. Session
     * check, path resolution and permission check run before the try block, so their faults
     * propagate as thrown and the catches below apply only to the review creation and marshaling.
     * Missing or invalid required reviewers, unknown usernames, invalid optional reviewers and
     * invalid due dates all become IllegalArgumentFault, and an existing review becomes
     * ObjectAlreadyExistsFault.
     */
    public DocumentReviewSoapDO createReview(
        String sessionId,
        String documentId,
        int version,
        String title,
        String description,
        java.util.Date dueDate,
        String[] requiredReviewers,
        String[] optionalReviewers,
        boolean attachDocument)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            IllegalArgumentFault,
            ObjectAlreadyExistsFault,
            SystemFault {
        checkAndSaveSessionId(sessionId);
        // Resolved without an item type, unlike the other document methods, which pass the
        // document type.
        ItemPath path = getItemPath(documentId);
        Operation op = DocumentType.CATEGORY_EDIT.EDIT;
        checkPermission(path, op);
        try
        {
            DocumentReviewDO reviewDO=getDocMan().createReview(
                path,                                
                version,
                title,
                description,
                dueDate,
                requiredReviewers,
                optionalReviewers,
                attachDocument,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentReviewSoapDO) DocumentReviewSoapDOMarshaler
            .getInstance().rmiToSoap(reviewDO);
        }
        catch (ReviewerRequiredException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (InvalidUsernameException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (ObjectAlreadyExistsException ex)
        {
            throw new ObjectAlreadyExistsFault(ex);
        }
        catch (InvalidOptionalReviewerException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
    catch (InvalidDueDateException ex) {
        throw new IllegalArgumentFault(ex);
    } catch (SfSystemException ex) {
        throw new SystemFault(ex);
    }
    }

    /**
     * Lists the documents of one document folder. Filters are rejected before the session check
     * unless the array is null or empty, so an empty array is accepted here even though the
     * document branch of getDocumentReviewList rejects it.
     */
    public DocumentSoapList getDocumentList(
        String sessionId,
        String parentId,
        SoapFilter[] filters)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            InvalidFilterFault,
            SystemFault {
        try
        {
            if (filters != null && filters.length != 0)
            {
                throw new InvalidFilterFault("Filters not yet supported!");
            }
            checkAndSaveSessionId(sessionId);
            FolderType folderType = DocumentFolderType.getType();
            FolderPath path = getFolderPath(parentId, folderType);
            DocumentList rmi =
                getDocMan().listDocuments(
                    path,
                    null,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentSoapList) DocumentSoapListMarshaler.getInstance()
                .rmiToSoap(rmi);
        }
        catch (RBACPermissionDeniedException ex)
        {
            throw new PermissionDeniedFault(ex);
        }
        catch (SearchQuerySyntaxException ex)
        {
            throw new SystemFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Runs a full-text document search, restricted to one project when projectId is non-null and
     * non-empty and passing null project paths otherwise. searchAttachments and
     * currentVersionsOnly go straight to the search service and the result is cast to DocumentList
     * before marshaling. Unlike the listing methods, a query syntax error here becomes
     * SearchQuerySyntaxFault so the client can tell a bad query from a server failure.
     */
    public DocumentSoapList findDocuments(
        String sessionId,
        String queryString,
        String projectId,
        boolean searchAttachments,
        boolean currentVersionsOnly)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            SearchQuerySyntaxFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] paths = null;
            // Both null and "" fall through with paths left null; only a non-empty id adds a
            // single project path.
            if (projectId != null && !"".equals(projectId))
            {
                ProjectPath path = getProjectPath(projectId);
                paths = new ProjectPath[]{path};
            }
            DocumentList rmi =
                (DocumentList) getSearch().findSomething(
                    queryString,
                    DocumentType.getType(),
                    paths,
                    true,
                    searchAttachments,
                    true,
                    currentVersionsOnly,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentSoapList) DocumentSoapListMarshaler.getInstance()
                .rmiToSoap(rmi);
        }
        catch (SearchException ex)
        {
            throw new SystemFault(ex);
        }
        catch (SearchQuerySyntaxException ex)
        {
            throw new SearchQuerySyntaxFault(ex);
        }
        catch (UnsearchableObjectTypeException ex)
        {
            throw new SystemFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Creates a child folder after validating title, description and parentId before the session
     * check, and requires CREATE_DOCUMENT_FOLDER on the parent. The folder's internal name is
     * derived from the title through SfNameHandler.convertToValidSfName while the raw title is
     * passed as the display title. A duplicate becomes ObjectAlreadyExistsFault, and an invalid
     * name or IllegalArgumentException becomes IllegalArgumentFault.
     */
    public DocumentFolderSoapDO createDocumentFolder(
        String sessionId,
        String parentId,
        String title,
        String description)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            SystemFault,
            ObjectAlreadyExistsFault {
        validateString("title", title);
        validateString("description", description);
        validateString("parentId", parentId);
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath path = getFolderPath(parentId);
            Operation op =
                DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER;
            checkPermission(path, op);
            DocumentFolderDO doc =
                getDocMan().createDocumentFolder(
                    path,
                    SfNameHandler.convertToValidSfName(title),
                    title,
                    description,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler
                .getInstance().rmiToSoap(doc);
        }
        catch (IllegalArgumentException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
        catch (ObjectAlreadyExistsException ex)
        {
            throw new ObjectAlreadyExistsFault(ex);
        }
        catch (InvalidNameException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (NoSuchObjectException ex)
        {
            throw new NoSuchObjectFault(ex);
        }
    }

    /**
     * Moves a folder under another folder, requiring DELETE on the source and CREATE_DOCUMENT on
     * the destination. After the move it reads the folder back at the destination path joined with
     * the source folder's name, which assumes the move keeps the folder name; for example moving
     * .../a/b into .../c reads back .../c/b. Only RBAC denials are translated here.
     */
    public DocumentFolderSoapDO moveDocumentFolder(
        String sessionId,
        String folderId,
        String destFolderId)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath sourcePath = getFolderPath(folderId);
            FolderPath destinationPath = getFolderPath(destFolderId);
            checkPermission(
                sourcePath,
                DocumentFolderType.CATEGORY_DELETE.DELETE);
            checkPermission(
                destinationPath,
                DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT);
            getDocMan().moveDocumentFolder(
                sourcePath,
                destinationPath,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            // The source path still holds the pre-move location, so only its last segment is
            // reused to build the new path.
            DocumentFolderDO newDO =
                getDocMan().getDocumentFolderData(
                    new FolderPath(destinationPath, sourcePath.getFolderName()),
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler
                .getInstance().rmiToSoap(newDO);
        }
        catch (RBACPermissionDeniedException ex)
        {
            throw new PermissionDeniedFault(ex);
        }
    }

    /**
     * Deletes a folder after DELETE permission, refusing the project's top-level "root" document
     * folder. The permission check comes before the root test, so a caller without DELETE on the
     * root folder gets PermissionDeniedFault rather than InvalidOperationFault.
     */
    public void deleteDocumentFolder(String sessionId, String folderId)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            SystemFault,
            IllegalArgumentFault,
            InvalidOperationFault {
        validateString("folderId", folderId);
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath path = getFolderPath(folderId);
            Operation op = DocumentFolderType.CATEGORY_DELETE.DELETE;
            checkPermission(path, op);
            // The root folder is recomputed from the project of the folder being deleted and
            // compared by FolderPath equality, the same "root" path getDocumentFolderList uses for
            // a project id.
            FolderPath appFolder =
                DocManApplication.getApplicationFolder(path.getProjectPath());
            FolderPath rootFolder =
                new FolderPath(appFolder, "root");
            if (path.equals(rootFolder))
            {
                throw new InvalidOperationFault(
                    "Cannot delete the top-level document folder.");
            }
            getDocMan().deleteDocumentFolder(
                path,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        }
        catch (RBACPermissionDeniedException ex)
        {
            throw new PermissionDeniedFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Creates a document from an uploaded file. Status must be "draft" or "final" (not "review",
     * which setDocumentData accepts), and title, description, fileName, mimeType and fileId must
     * pass validateString before the session check. The file is stored and size-checked before the
     * document exists, an optional associated object must be viewable by the caller, and the
     * document is created with Locale.US, the stored-file key and size, and a null URL.
     */
    public DocumentSoapDO createDocument(
        String sessionId,
        String parentId,
        String title,
        String description,
        String versionComment,
        String status,
        boolean createLocked,
        String fileName,
        String mimeType,
        String fileId,
        String associationId,
        String associationDesc)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            SystemFault,
            InvalidAssociationFault {
        validateString("title", title);
        validateString("description", description);
        validateChoice(
            "status",
            new String[]{
                "draft",
                "final"},
            status);        
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);
        try
        {
            checkAndSaveSessionId(sessionId);            
            // parentId is not validated up front; it is resolved as a document folder path, and
            // CREATE_DOCUMENT is required on it.
            FolderPath path = getFolderPath(parentId, DocumentFolderType.getType());
            Operation op = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
            checkPermission(path, op);
            // storeFile turns the client-supplied upload id into a stored-file key; the size rule
            // is applied right after, so an oversized file fails before any document is created.
            GuidKey rawFileKey = storeFile(fileId);
            checkFileSizeRule(rawFileKey, fileName, mimeType, getStoredFileSize(rawFileKey));
            
            ObjectKey objKey = null;
            // Association is optional: an empty associationId leaves objKey null and skips the
            // view check, while a non-empty id must resolve and be viewable or the call ends with
            // NoSuchObjectFault.
            if (!isStrEmpty(associationId))
            {
                objKey = getCoreService().getObjectKey(associationId,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
                boolean candoView =  checkPermissionForView(getSessionKey(), getUserName(), objKey);
                if (!candoView)
                    throw new NoSuchObjectFault("Associated Object does not have view Permission");
            }   
            // getStoredFileSize is called again here instead of reusing the value checked above,
            // and null fills the URL argument because this variant carries file content.
            DocumentDO doc = getDocMan().createDocumentWithAssociation(
                path,
                title,
                description,
                versionComment,
                Locale.US,
                mimeType,
                fileName,
                rawFileKey,
                getStoredFileSize(rawFileKey),
                null,
                status,
                createLocked,
                objKey,
                associationDesc,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});            
            return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance()
                .rmiToSoap(doc);
        }
        catch (IllegalArgumentException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
        catch(InvalidDocumentContentException ex)
        {
            // Invalid content is reported as IllegalArgumentFault here, whereas
            // createDocumentWithUrl reports the same exception as InvalidDocumentContentFault.
            throw new IllegalArgumentFault(ex);
        }
        catch(NoSuchObjectException ex)
        {
            // A NoSuchObjectException caught here, for example from resolving associationId, is
            // reported as an association problem rather than a missing object.
            throw new InvalidAssociationFault(ex);
        }
        catch(InvalidDocumentAssociationException ex)
        {
            throw new InvalidAssociationFault(ex);
        }
        catch(InvalidDocumentAssociationStatusException ex)
        {
            throw new InvalidAssociationFault(ex);
        }
        catch(InvalidUsernameException ex)
        {
            // An unknown-username error is treated as a server failure because no username is
            // supplied by the caller in this method.
            throw new SystemFault(ex);
        }
    }

    /**
     * Creates a document that points to a URL instead of uploaded content. Validation and the
     * association handling match createDocument, but no file is stored and no size rule applies;
     * the service receives null mime type, file name and file key, a size of 0, and fileUrl.
     * Invalid content becomes InvalidDocumentContentFault here.
     */
    public DocumentSoapDO createDocumentWithUrl(
        String sessionId,
        String parentId,
        String title,
        String description,
        String versionComment,
        String status,
        boolean createLocked,
        String fileUrl,
        String associationId,
        String associationDesc)
        throws InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            IllegalArgumentFault,
            SystemFault,
            InvalidDocumentContentFault,
            InvalidAssociationFault {        
        validateString("title", title);
        validateString("description", description);
        validateChoice(
            "status",
            new String[]{
                "draft",
                "final"},
            status);
        validateString("fileUrl", fileUrl);
        try
        {
            checkAndSaveSessionId(sessionId);
            FolderPath path = getFolderPath(parentId, DocumentFolderType.getType());
            Operation op = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
            checkPermission(path, op);
            
            ObjectKey objKey = null;
            if (!isStrEmpty(associationId))
            {
                objKey = getCoreService().getObjectKey(associationId,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
                boolean candoView =  checkPermissionForView(getSessionKey(), getUserName(), objKey);
                if (!candoView)
                    throw new NoSuchObjectFault("Associated Object does not have view Permission");
            } 
            
            DocumentDO doc = getDocMan().createDocumentWithAssociation(
                path,
                title,
                description,
                versionComment,
                Locale.US,
                null,
                null,
                null,
                0,
                fileUrl,
                status,
                createLocked,
                objKey,
                associationDesc,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance()
                .rmiToSoap(doc);
        }
        catch (IllegalArgumentException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
        catch(NoSuchObjectException ex)
        {
            throw new InvalidAssociationFault(ex);
        }
        catch(InvalidDocumentContentException ex)
        {
            throw new InvalidDocumentContentFault(ex);
        }
        catch(InvalidDocumentAssociationException ex)
        {
            throw new InvalidAssociationFault(ex);
        }
        catch(InvalidDocumentAssociationStatusException ex)
        {
            throw new InvalidAssociationFault(ex);
        }
        catch(InvalidUsernameException ex)
        {
            throw new SystemFault(ex);
        }
    }
    
    /**
     * Moves a document into another folder, requiring DELETE on the document and CREATE_DOCUMENT
     * on the target folder. It then reads the document back at the target folder joined with the
     * original item name and returns that. A document whose status blocks the move is reported as
     * PermissionDeniedFault, as are RBAC denials.
     */
    public DocumentSoapDO moveDocument(String sessionId, String documentId,
            String targetFolderId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault{
         try {
             checkAndSaveSessionId(sessionId);
            ItemPath sourcePath = getItemPath(documentId, DocumentType.getType());
            checkPermission(sourcePath, DocumentType.CATEGORY_DELETE.DELETE);
            FolderPath destinationPath = getFolderPath(targetFolderId,
                DocumentFolderType.getType());
            checkPermission(destinationPath,
                DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT);
            getDocMan().moveDocument(sourcePath, destinationPath,
                new com.vasoftware.sf.server.types.UserSessionKey[] {getSessionKey()});
            // Rebuilds the new item path from the destination folder and the unchanged item name,
            // since the source path still points at the old location.
            DocumentDO newDO = getDocMan().getDocumentData(
                    new ItemPath(destinationPath, sourcePath.getItemName()),
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance()
                    .rmiToSoap(newDO);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        }
        catch(InvalidDocumentStatusException ex) {
            throw new PermissionDeniedFault(ex);
        }
    }

    /**
     * Deletes a document after DELETE permission on it, wrapping server failures in SystemFault.
     */
    public void deleteDocument(String sessionId, String documentId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath path = getItemPath(documentId, DocumentType.getType());
            checkPermission(path, DocumentType.CATEGORY_DELETE.DELETE);
            getDocMan().deleteDocument(path,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        } catch (SfSystemException ex) {
            throw new SystemFault(ex);
        }
    }

    /**
     * Returns one version of a document after VIEW permission; documentVersion is passed through
     * unchanged and a version that does not exist becomes NoSuchVersionFault.
     */
    public DocumentSoapDO getDocumentData(String sessionId,
            String documentId,
            int documentVersion)
            throws InvalidSessionFault,
            NoSuchObjectFault,
            NoSuchVersionFault,
            PermissionDeniedFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath path = getItemPath(documentId, DocumentType.getType());
            checkPermission(path, DocumentType.CATEGORY_VIEW.VIEW);           
            DocumentDO rmiDO =
                getDocMan().getDocumentData(
                    path,
                    documentVersion,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance()
                .rmiToSoap(rmiDO);
        }
        catch (NoSuchVersionedObjectException ex)
        {
            throw new NoSuchVersionFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }

    /**
     * Updates a document's metadata and optionally its content. Status may be "draft", "final" or
     * "review". If the document is locked by another user, FORCE_UNLOCK is required on top of
     * EDIT. The submitted SOAP object, not the re-read original, is what gets saved, with a
     * negative current version clamped to 0 and the file key cleared or replaced depending on
     * fileId.
     */
    public void setDocumentData(
        String sessionId,
        DocumentSoapDO documentData,
        String fileId)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            IllegalArgumentFault,
            VersionMismatchFault,
            SystemFault,
            InvalidDocumentContentFault {
        validateString("title", documentData.getTitle());
        validateChoice(
            "status",
            new String[]{
                "draft",
                "final",
                "review"},
            documentData.getStatus());
        // Any non-null fileId, even "", forces fileName and mimeType to be valid, although an
        // empty fileId is later treated as no new file.
        if (fileId != null)
        {
            validateString("fileName", documentData.getFileName());
            validateString("mimeType", documentData.getMimeType());
        }
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath path =
                getItemPath(documentData.getId(), DocumentType.getType());
            checkPermission(path, DocumentType.CATEGORY_EDIT.EDIT);
            // The current state is read only for the lock test below; none of its fields are
            // copied into the update.
            DocumentDO originalDocumentData =
                getDocMan().getDocumentData(
                    path,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            // A document locked by the caller or not locked at all needs only EDIT; the lock owner
            // is compared exactly against the session's user name.
            if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy()))
            {
                checkPermission(path, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
            }
            DocumentDO rmi =
                (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(
                    documentData);
            // For example a submitted current version of -1 is sent to the server as 0; zero and
            // positive values pass through.
            if (rmi.getCurrentVersion() < 0)
            {
                rmi.setCurrentVersion(0);
            }
            // Null or empty fileId sets the file key to null; a non-empty id stores the upload and
            // takes the size from the stored file rather than from the submitted data.
            if ((fileId == null) || fileId.length() == 0)
            {
                rmi.setFileKey(null);
            }
            else
            {
                rmi.setFileKey(storeFile(fileId));
                rmi.setFileSize(getStoredFileSize(rmi.getFileKey()));
                // The size rule runs after storeFile and before setDocumentData, so an oversized
                // upload stops the update but the stored file already exists.
                checkFileSizeRule(rmi.getFileKey(), rmi.getFileName(), rmi.getMimeType(), rmi.getFileSize());
            }
            getDocMan().setDocumentData(
                rmi,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        }
        catch (VersionMismatchException ex)
        {
            throw new VersionMismatchFault(ex);
        }
        catch (NoSuchObjectException ex)
        {
            throw new NoSuchObjectFault(ex);
        }
        catch(InvalidUsernameException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (IllegalArgumentException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
        catch (FieldValueLengthException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        catch(InvalidDocumentContentException ex)
        {
            throw new InvalidDocumentContentFault(ex);
        }
        catch(InvalidDocumentAssociationException ex)
        {
            // Association errors are reported as IllegalArgumentFault here, while
            // setDocumentDataWithAssociation reports the same exceptions as
            // InvalidAssociationFault.
            throw new IllegalArgumentFault(ex);
        }
        catch(InvalidDocumentAssociationStatusException ex)
        {
            throw new IllegalArgumentFault(ex);
        }
        
    }
    /**
     * Same flow as setDocumentData, with the same validation, lock rule, version clamping and file
     * handling, but it also links the document to another object. Unlike the create methods,
     * associationId is resolved with no empty-string guard, and the caller must have view
     * permission on the associated object before the update is sent together with
     * associationComment.
     */
    public void setDocumentDataWithAssociation(
        String sessionId,
        DocumentSoapDO documentData,
        String fileId,
        String associationId,
        String associationComment)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            PermissionDeniedFault,
            IllegalArgumentFault,
            VersionMismatchFault,
            SystemFault,
            InvalidDocumentContentFault,
            InvalidAssociationFault 
    {
    validateString("title", documentData.getTitle());
    validateChoice(
        "status",
        new String[]{
            "draft",
            "final",
            "review"},
        documentData.getStatus());
    if (fileId != null)
    {
        validateString("fileName", documentData.getFileName());
        validateString("mimeType", documentData.getMimeType());
    }
    try
    {
        checkAndSaveSessionId(sessionId);
        ItemPath path =
            getItemPath(documentData.getId(), DocumentType.getType());
        checkPermission(path, DocumentType.CATEGORY_EDIT.EDIT);
        DocumentDO originalDocumentData =
            getDocMan().getDocumentData(
                path,
                new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        if (originalDocumentData.getLockedBy() != null && !getUserName().equals(originalDocumentData.getLockedBy()))
        {
            checkPermission(path, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
        }
        // The associated object is resolved and checked before the SOAP data is converted or any
        // file is stored, so a missing or unviewable association fails before any upload is
        // stored.
        ObjectKey objKey = getCoreService().getObjectKey(associationId,
            new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        boolean candoView =  checkPermissionForView(getSessionKey(), getUserName(), objKey);
        if (!candoView)
            throw new NoSuchObjectFault("Associated Object does not have view Permission");
        DocumentDO rmi =
            (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(
                documentData);
        if (rmi.getCurrentVersion() < 0)
        {
            rmi.setCurrentVersion(0);
        }
        if ((fileId == null) || fileId.length() == 0)
        {
            rmi.setFileKey(null);
        }
        else
        {
            rmi.setFileKey(storeFile(fileId));
            rmi.setFileSize(getStoredFileSize(rmi.getFileKey()));            
            checkFileSizeRule(rmi.getFileKey(), rmi.getFileName(), rmi.getMimeType(), rmi.getFileSize());
        }        
        // objKey and associationComment go to the service together with the update, so the link
        // and the metadata change are passed in one call.
        getDocMan().setDocumentDataWithAssociation(
            rmi,            
            objKey,
            associationComment,
            new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
    }
    catch (VersionMismatchException ex)
    {
        throw new VersionMismatchFault(ex);
    }
    catch (NoSuchObjectException ex)
    {
        throw new NoSuchObjectFault(ex);
    }
    catch(InvalidUsernameException ex)
    {
        throw new IllegalArgumentFault(ex);
    }
    catch (IllegalArgumentException ex)
    {
        throw new IllegalArgumentFault(ex);
    }
    catch (SfSystemException ex)
    {
        throw new SystemFault(ex);
    }
    catch (FieldValueLengthException ex)
    {
        throw new IllegalArgumentFault(ex);
    }
    catch(InvalidDocumentContentException ex)
    {
        throw new InvalidDocumentContentFault(ex);
    }
    catch(InvalidDocumentAssociationException ex)
    {
        // Association exceptions here become InvalidAssociationFault, the fault this method
        // declares for association problems.
        throw new InvalidAssociationFault(ex);
    }
    catch(InvalidDocumentAssociationStatusException ex)
    {
        throw new InvalidAssociationFault(ex);
    }
    
    }

    /**
     * Hands out a download handle for one version of a document after VIEW permission. It reads
     * the version's file key, fails with SystemFault when there is none, wraps the key in a
     * FileObject marked as in storage, records the document id and VIEW operation on it, stores it
     * in the web-service session under its own id and returns that id.
     */
    public String getDocumentFileId(
        String sessionId,
        String documentId,
        int documentVersion)
        throws InvalidSessionFault,
            NoSuchObjectFault,
            NoSuchVersionFault,
            PermissionDeniedFault,
            SystemFault {
        try
        {
            checkAndSaveSessionId(sessionId);
            ItemPath path = getItemPath(documentId, DocumentType.getType());
            checkPermission(path, DocumentType.CATEGORY_VIEW.VIEW);
            DocumentDO document =
                getDocMan().getDocumentData(
                    path,
                    documentVersion,
                    new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
            // Documents with no stored file key cannot produce a handle, so the caller gets a
            // fault instead of an id.
            if (document.getFileKey()==null)
                throw new SystemFault("This document does not have an associated stored file");
            FileObject fo =
                new FileObject(
                    (GuidKey) document.getFileKey(),
                    FileObject.FILE_IN_STORAGE);
            // The object id and view operation are kept on the handle together with the
            // stored-file key.
            fo.setObjectId(documentId);
            fo.setViewOperation(DocumentType.CATEGORY_VIEW.VIEW);
            WebServiceSession session = getSession();
            // The handle lives as an attribute of the current web-service session keyed by its id,
            // which is why checkAndSaveSessionId must have run first.
            session.setAttribute(fo.getId(), fo);
            return fo.getId();
        }
        catch (NoSuchVersionedObjectException ex)
        {
            throw new NoSuchVersionFault(ex);
        }
        catch (SfSystemException ex)
        {
            throw new SystemFault(ex);
        }
    }    
    /**
     * Looks up the operation named "view.view" on the associated object's own type and asks the
     * access-control service whether the given user holds it on that object. The create and update
     * methods turn a false result into NoSuchObjectFault.
     */
    private boolean checkPermissionForView(UserSessionKey key, String userName,ObjectKey scope) throws InvalidUsernameException
    {
        ObjectType type = scope.getObjectType();
        Operation viewOperation = type.findOperationByName("view.view");
        boolean canDoView = false;
        canDoView = getAccessControlService().hasPermission(userName,viewOperation,scope, new UserSessionKey[]{key});
        return canDoView;
    }

    /**
     * Applies the document size rule to a file that storeFile has already stored, so an oversized
     * upload is already stored when the fault is thrown; the fault reports the configured limit in MB.
     */
    private void checkFileSizeRule(GuidKey rawFileKey, String fileName, String mimeType, long fileSize)
        throws IllegalArgumentFault, InvalidSessionFault
    {
        StoredFileDO storedFile = new StoredFileDO();
        storedFile.setRawFileId(rawFileKey);
        storedFile.setFileName(fileName);
        storedFile.setMimeType(mimeType);
        storedFile.setFileSize(fileSize);
        // The attachment size rule takes an array, so the single stored file is wrapped in a
        // one-element array and checked under the document application's name.
        StoredFileDO[] files = new StoredFileDO[1];
        files[0] = storedFile;
        boolean fileSizeExceeds = getAttachment().checkAttachSizeRule(files,DocManApplication.getName(),new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()});
        if(fileSizeExceeds)
        {
        // The limit is fetched only when the rule fails and is a double, so a configured limit of
        // 10 appears in the message as "10.0MB".
        double configSize = getConfigurationService().getConfiguration(new com.vasoftware.sf.server.types.UserSessionKey[]{getSessionKey()}).getDocumentMaxFileUploadSize();
        throw new IllegalArgumentFault("The uploaded file size exceeded the maximum allowed limit which is "+configSize+"MB");
        }
    }
}
