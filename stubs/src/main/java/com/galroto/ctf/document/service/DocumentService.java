// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.document.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.search.service.SearchService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.NoSuchVersionedObjectException;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.DataList;
import com.vasoftware.sf.server.services.ObjectStore;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.docman.CreatedReviewList;
import com.vasoftware.sf.server.services.docman.CreatedReviewRow;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderList;
import com.vasoftware.sf.server.services.docman.DocumentFolderRow;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewList;
import com.vasoftware.sf.server.services.docman.DocumentReviewRow;
import com.vasoftware.sf.server.services.docman.DocumentRow;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentContentException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDueDateException;
import com.vasoftware.sf.server.services.docman.InvalidOptionalReviewerException;
import com.vasoftware.sf.server.services.docman.OutstandingReviewList;
import com.vasoftware.sf.server.services.docman.OutstandingReviewRow;
import com.vasoftware.sf.server.services.docman.ReviewerRequiredException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.DocumentFolderType;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.DocumentReviewType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's DocumentService. Each project's document application folder holds one document
 * root folder, under which document folders and documents are kept. Each change of a document
 * makes a new version of it; the store keeps the current version, this service all versions.
 * Reviews are kept under their document; they stay open, as nothing closes them. A search finds
 * documents by the title and description of their current version.
 */
public class DocumentService {
    /**
     * The name of the document root folder in the document application folder.
     */
    public static final String ROOT_FOLDER_NAME = "root";
    public static final String REVIEW_OPEN = "open";
    public static final int MAX_TITLE_LENGTH = 255;

    private final Map<String, List<DocumentDO>> mVersions = new ConcurrentHashMap<String, List<DocumentDO>>();
    private final Map<String, Map<ObjectKey, String>> mAssociations = new ConcurrentHashMap<String, Map<ObjectKey, String>>();

    public DocumentService() {
        SearchService.register(DocumentType.getType(), DocumentList.class, DocumentRow.class);
    }

    private static ObjectStore store() {
        return ServiceUtil.getObjectStore();
    }

    private static String userName(UserSessionKey[] sessionKeys) {
        return ServiceUtil.getAuthenticationService().getUserName(sessionKeys);
    }

    private static void check(Path path, Operation operation, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        ServiceUtil.getAccessControlService().checkPermission(path, operation, sessionKeys);
    }

    private static ObjectStore.Entry existing(Path path, Class<?> dataClass) {
        try {
            return store().getByPath(path, dataClass);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private static boolean taken(Path path) {
        try {
            store().getByPath(path);
            return true;
        } catch (NoSuchObjectException e) {
            return false;
        }
    }

    /**
     * Adds the row when the filter accepts it and the list has fewer than maxRows rows (none when
     * maxRows is negative).
     */
    private static <R> void add(DataList<R> list, R row, Filter filter, int maxRows) {
        if ((filter == null || filter.accepts(row)) && (maxRows < 0 || list.size() < maxRows)) {
            list.add(row);
        }
    }

    private static DocumentFolderDO newFolder(ObjectStore.Entry parent, String name, String title, String description,
                                              String userName) {
        DocumentFolderDO folder = new DocumentFolderDO();
        folder.setTitle(title);
        folder.setDescription(description);
        folder.setPath(new FolderPath(parent.path, name));
        folder.setParentFolderId((FolderKey) parent.key);
        folder.setProjectId(((FolderDO) parent.data).getProjectId());
        folder.created(new FolderKey(store().newId(DocumentFolderType.getType())), userName);
        store().put(folder.getId(), parent.key.getGuid(), folder.getPath(), folder);
        return (DocumentFolderDO) folder.copy();
    }

    /**
     * Makes the document root folder of a new project, in its document application folder.
     */
    public void createRootFolder(ProjectDO project) {
        ObjectStore.Entry applicationFolder = existing(DocManApplication.getApplicationFolder(project.getPath()), FolderDO.class);
        newFolder(applicationFolder, ROOT_FOLDER_NAME, "Root Folder", "", project.getCreatedBy());
    }

    public synchronized DocumentFolderDO createDocumentFolder(FolderPath parentPath, String name, String title,
                                                              String description, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException {
        if (name == null) {
            throw new InvalidNameException("No folder name can be made of " + title);
        }
        ObjectStore.Entry parent = store().getByPath(parentPath, DocumentFolderDO.class);
        if (taken(new FolderPath(parentPath, name))) {
            throw new ObjectAlreadyExistsException("Folder " + name + " already exists in " + parentPath);
        }
        return newFolder(parent, name, title, description, userName(sessionKeys));
    }

    public DocumentFolderDO getDocumentFolderData(FolderPath path, UserSessionKey[] sessionKeys) {
        return (DocumentFolderDO) ((DocumentFolderDO) existing(path, DocumentFolderDO.class).data).copy();
    }

    /**
     * Changes the title and description of the folder, at its version.
     */
    public synchronized void setDocumentFolderData(DocumentFolderDO folder, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        ObjectStore.Entry entry = store().get(folder.getId().getGuid());
        DocumentFolderDO kept = store().getData(entry.key.getGuid(), DocumentFolderDO.class);
        if (kept.getVersion() != folder.getVersion()) {
            throw new VersionMismatchException("Folder " + entry.key + " is at version " + kept.getVersion());
        }
        DocumentFolderDO changed = (DocumentFolderDO) kept.copy();
        changed.setTitle(folder.getTitle());
        changed.setDescription(folder.getDescription());
        changed.modified(userName(sessionKeys));
        store().put(entry.key, entry.parentId, entry.path, changed);
    }

    /**
     * The folder itself unless excludeFolderPathSelect, then its subfolders, depth first when
     * recursive.
     */
    public DocumentFolderList listDocumentFolders(FolderPath path, Filter filter, boolean recursive,
                                                  boolean excludeFolderPathSelect, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        check(path, DocumentFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        ObjectStore.Entry folder = existing(path, DocumentFolderDO.class);
        DocumentFolderList list = new DocumentFolderList();
        if (!excludeFolderPathSelect) {
            add(list, new DocumentFolderRow((DocumentFolderDO) ((DocumentFolderDO) folder.data).copy()), filter, -1);
        }
        addSubfolders(list, folder.key.getGuid(), filter, recursive);
        return list;
    }

    private static void addSubfolders(DocumentFolderList list, String folderId, Filter filter, boolean recursive) {
        for (ObjectStore.Entry child : store().children(folderId)) {
            if (child.data instanceof DocumentFolderDO) {
                add(list, new DocumentFolderRow((DocumentFolderDO) ((DocumentFolderDO) child.data).copy()), filter, -1);
                if (recursive) {
                    addSubfolders(list, child.key.getGuid(), filter, true);
                }
            }
        }
    }

    public synchronized void moveDocumentFolder(FolderPath sourcePath, FolderPath destinationPath,
                                                UserSessionKey[] sessionKeys) throws RBACPermissionDeniedException {
        check(destinationPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER, sessionKeys);
        ObjectStore.Entry folder = existing(sourcePath, DocumentFolderDO.class);
        ObjectStore.Entry destination = existing(destinationPath, DocumentFolderDO.class);
        FolderPath movedPath = new FolderPath(destinationPath, sourcePath.getFolderName());
        if (!(store().find(folder.parentId).data instanceof DocumentFolderDO)) {
            throw new SfSystemException("The document root folder can't be moved");
        }
        if ((destinationPath.getPathString() + ".").startsWith(sourcePath.getPathString() + ".")) {
            throw new SfSystemException("Folder " + sourcePath + " can't be moved into itself");
        }
        if (taken(movedPath)) {
            throw new SfSystemException(movedPath + " already exists");
        }
        relocate(folder, destination, movedPath);
    }

    /**
     * Keeps the folder or document under its new parent folder and path, and its contents under
     * the new path.
     */
    private static void relocate(ObjectStore.Entry entry, ObjectStore.Entry parent, Path path) {
        ObjectDO data = ((ObjectDO) entry.data).copy();
        ProjectKey projectId = ((FolderDO) parent.data).getProjectId();
        if (data instanceof FolderDO) {
            ((FolderDO) data).setPath((FolderPath) path);
            ((FolderDO) data).setParentFolderId((FolderKey) parent.key);
            ((FolderDO) data).setProjectId(projectId);
        } else {
            ((DocumentDO) data).setPath((ItemPath) path);
            ((DocumentDO) data).setFolderId((FolderKey) parent.key);
            ((DocumentDO) data).setProjectId(projectId);
        }
        ObjectStore.Entry moved = store().put(entry.key, parent.key.getGuid(), path, data);
        for (ObjectStore.Entry child : store().children(entry.key.getGuid())) {
            if (child.data instanceof DocumentFolderDO) {
                relocate(child, moved, new FolderPath(path, child.path.getName()));
            } else if (child.data instanceof DocumentDO) {
                relocate(child, moved, new ItemPath((FolderPath) path, child.path.getName()));
            }
        }
    }

    /**
     * Deletes the folder with all it holds.
     */
    public synchronized void deleteDocumentFolder(FolderPath path, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        check(path, DocumentFolderType.CATEGORY_DELETE.DELETE, sessionKeys);
        remove(existing(path, DocumentFolderDO.class).key.getGuid());
    }

    private void remove(String id) {
        for (ObjectStore.Entry child : store().children(id)) {
            remove(child.key.getGuid());
        }
        store().remove(id);
        mVersions.remove(id);
        mAssociations.remove(id);
    }

    /**
     * A document's content is either a stored file or a valid URL.
     */
    private static void checkContent(DocumentDO document) throws InvalidDocumentContentException {
        boolean hasUrl = !StringUtil.isEmpty(document.getFileUrl());
        if ((document.getFileKey() != null) == hasUrl) {
            throw new InvalidDocumentContentException("A document holds either a file or a URL");
        }
        if (hasUrl && !StringUtil.isValidURL(document.getFileUrl())) {
            throw new InvalidDocumentContentException("Invalid URL: " + document.getFileUrl());
        }
    }

    private void associate(ObjectKey documentKey, ObjectKey objectKey, String comment)
            throws InvalidDocumentAssociationException {
        if (objectKey == null) {
            return;
        }
        if (objectKey.equals(documentKey)) {
            throw new InvalidDocumentAssociationException("A document can't be associated with itself");
        }
        mAssociations.putIfAbsent(documentKey.getGuid(), new ConcurrentHashMap<ObjectKey, String>());
        mAssociations.get(documentKey.getGuid()).put(objectKey, comment == null ? "" : comment);
    }

    /**
     * The objects that the document is associated with, each with the comment of the association.
     */
    public Map<ObjectKey, String> getAssociations(DocumentKey documentKey, UserSessionKey[] sessionKeys) {
        Map<ObjectKey, String> associations = mAssociations.get(documentKey.getGuid());
        return new LinkedHashMap<ObjectKey, String>(associations == null ? new LinkedHashMap<ObjectKey, String>()
                                                                          : associations);
    }

    /**
     * Makes a document in the folder with a stored file or a URL as its content, associated with
     * the object when one is given. The locale is not kept.
     */
    public synchronized DocumentDO createDocumentWithAssociation(FolderPath folderPath, String title, String description,
                                                                 String versionComment, Locale locale, String mimeType,
                                                                 String fileName, GuidKey fileKey, long fileSize,
                                                                 String fileUrl, String status, boolean createLocked,
                                                                 ObjectKey associationKey, String associationComment,
                                                                 UserSessionKey[] sessionKeys)
            throws InvalidDocumentContentException, InvalidDocumentAssociationException,
                   InvalidDocumentAssociationStatusException {
        ObjectStore.Entry folder = existing(folderPath, DocumentFolderDO.class);
        String userName = userName(sessionKeys);
        DocumentDO document = new DocumentDO();
        document.setTitle(title);
        document.setDescription(description);
        document.setVersionComment(versionComment);
        document.setMimeType(mimeType);
        document.setFileName(fileName);
        document.setFileKey(fileKey);
        document.setFileSize(fileSize);
        document.setFileUrl(fileUrl);
        document.setStatus(status);
        document.setLockedBy(createLocked ? userName : null);
        checkContent(document);
        DocumentKey key = new DocumentKey(store().newId(DocumentType.getType()));
        associate(key, associationKey, associationComment);
        document.created(key, userName);
        document.setCurrentVersion(1);
        document.setPath(new ItemPath(folderPath, key.getGuid()));
        document.setFolderId((FolderKey) folder.key);
        document.setProjectId(((FolderDO) folder.data).getProjectId());
        mVersions.put(key.getGuid(), new CopyOnWriteArrayList<DocumentDO>(Arrays.asList(document)));
        store().put(key, folder.key.getGuid(), document.getPath(), document);
        return (DocumentDO) document.copy();
    }

    /**
     * The current version of the document.
     */
    public DocumentDO getDocumentData(ItemPath path, UserSessionKey[] sessionKeys) {
        return (DocumentDO) ((DocumentDO) existing(path, DocumentDO.class).data).copy();
    }

    /**
     * The version of the document, where the document is now and as it is locked now.
     */
    public DocumentDO getDocumentData(ItemPath path, int version, UserSessionKey[] sessionKeys)
            throws NoSuchVersionedObjectException {
        ObjectStore.Entry entry = existing(path, DocumentDO.class);
        List<DocumentDO> versions = mVersions.get(entry.key.getGuid());
        if (version < 1 || version > versions.size()) {
            throw new NoSuchVersionedObjectException("Document " + entry.key + " has no version " + version);
        }
        DocumentDO current = (DocumentDO) entry.data;
        DocumentDO document = (DocumentDO) versions.get(version - 1).copy();
        document.setPath(current.getPath());
        document.setFolderId(current.getFolderId());
        document.setProjectId(current.getProjectId());
        document.setLockedBy(current.getLockedBy());
        document.setCurrentVersion(current.getVersion());
        return document;
    }

    public void setDocumentData(DocumentDO document, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, InvalidUsernameException, FieldValueLengthException,
                   InvalidDocumentContentException, InvalidDocumentAssociationException,
                   InvalidDocumentAssociationStatusException {
        setDocumentDataWithAssociation(document, null, null, sessionKeys);
    }

    /**
     * Makes a new version of the document at its current version: its title, description, status,
     * version comment, lock and URL as given, and a new file when a file key is given (with its
     * name, type and size), else the file it had.
     */
    public synchronized void setDocumentDataWithAssociation(DocumentDO document, ObjectKey associationKey,
                                                            String associationComment, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException, InvalidUsernameException, FieldValueLengthException,
                   InvalidDocumentContentException, InvalidDocumentAssociationException,
                   InvalidDocumentAssociationStatusException {
        ObjectStore.Entry entry = store().get(document.getId().getGuid());
        DocumentDO current = store().getData(entry.key.getGuid(), DocumentDO.class);
        if (document.getVersion() != current.getVersion()) {
            throw new VersionMismatchException("Document " + entry.key + " is at version " + current.getVersion());
        }
        if (document.getTitle() != null && document.getTitle().length() > MAX_TITLE_LENGTH) {
            throw new FieldValueLengthException("A title has at most " + MAX_TITLE_LENGTH + " characters");
        }
        DocumentDO next = (DocumentDO) current.copy();
        next.setTitle(document.getTitle());
        next.setDescription(document.getDescription());
        next.setStatus(document.getStatus());
        next.setVersionComment(document.getVersionComment());
        next.setLockedBy(StringUtil.isEmpty(document.getLockedBy()) ? null
                         : ServiceUtil.getUserService().getUserData(document.getLockedBy(), sessionKeys).getUsername());
        next.setFileUrl(document.getFileUrl());
        if (document.getFileKey() != null) {
            next.setFileKey(document.getFileKey());
            next.setFileSize(document.getFileSize());
            next.setFileName(document.getFileName());
            next.setMimeType(document.getMimeType());
        }
        checkContent(next);
        associate(entry.key, associationKey, associationComment);
        next.modified(userName(sessionKeys));
        next.setCurrentVersion(next.getVersion());
        mVersions.get(entry.key.getGuid()).add(next);
        store().put(entry.key, entry.parentId, entry.path, next);
    }

    /**
     * Moves the document into the folder; a document locked by another user stays where it is.
     */
    public synchronized void moveDocument(ItemPath sourcePath, FolderPath destinationPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, InvalidDocumentStatusException {
        check(destinationPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT, sessionKeys);
        ObjectStore.Entry document = existing(sourcePath, DocumentDO.class);
        ObjectStore.Entry destination = existing(destinationPath, DocumentFolderDO.class);
        String lockedBy = ((DocumentDO) document.data).getLockedBy();
        if (lockedBy != null && !lockedBy.equals(userName(sessionKeys))) {
            throw new InvalidDocumentStatusException("Document " + document.key + " is locked by " + lockedBy);
        }
        relocate(document, destination, new ItemPath(destinationPath, sourcePath.getItemName()));
    }

    public synchronized void deleteDocument(ItemPath path, UserSessionKey[] sessionKeys) {
        remove(existing(path, DocumentDO.class).key.getGuid());
    }

    public DocumentList listDocuments(FolderPath path, Filter filter, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        check(path, DocumentFolderType.CATEGORY_VIEW.VIEW, sessionKeys);
        DocumentList list = new DocumentList();
        for (ObjectStore.Entry child : store().children(existing(path, DocumentFolderDO.class).key.getGuid())) {
            if (child.data instanceof DocumentDO) {
                add(list, new DocumentRow((DocumentDO) ((DocumentDO) child.data).copy()), filter, -1);
            }
        }
        return list;
    }

    /**
     * Makes an open review of the version of the document. Each reviewer must be a user, with at
     * least one required reviewer and no optional one who is also required; the due date must not
     * have passed, and no open review of the document may have the same title. With attachDocument
     * the version's file is attached to the review.
     */
    public DocumentReviewDO createReview(ItemPath documentPath, int version, String title, String description,
                                         Date dueDate, String[] requiredReviewers, String[] optionalReviewers,
                                         boolean attachDocument, UserSessionKey[] sessionKeys)
            throws ReviewerRequiredException, InvalidUsernameException, ObjectAlreadyExistsException,
                   InvalidOptionalReviewerException, InvalidDueDateException {
        ObjectStore.Entry document = existing(documentPath, DocumentDO.class);
        DocumentDO reviewed;
        try {
            reviewed = getDocumentData(documentPath, version, sessionKeys);
        } catch (NoSuchVersionedObjectException e) {
            throw new SfSystemException(e);
        }
        if (requiredReviewers == null || requiredReviewers.length == 0) {
            throw new ReviewerRequiredException("A review needs a required reviewer");
        }
        String[] optional = optionalReviewers == null ? new String[0] : optionalReviewers;
        List<String> reviewers = new ArrayList<String>(Arrays.asList(requiredReviewers));
        reviewers.addAll(Arrays.asList(optional));
        for (String reviewer : reviewers) {
            ServiceUtil.getUserService().getUserData(reviewer, sessionKeys);
        }
        for (String reviewer : optional) {
            if (Arrays.asList(requiredReviewers).contains(reviewer)) {
                throw new InvalidOptionalReviewerException(reviewer + " is a required reviewer");
            }
        }
        if (dueDate != null && dueDate.before(new Date())) {
            throw new InvalidDueDateException("The due date " + dueDate + " has passed");
        }
        String userName = userName(sessionKeys);
        DocumentReviewDO review = new DocumentReviewDO();
        synchronized (this) {
            for (DocumentReviewDO other : reviews(document.key.getGuid())) {
                if (REVIEW_OPEN.equals(other.getStatus()) && Objects.equals(title, other.getTitle())) {
                    throw new ObjectAlreadyExistsException("An open review " + title + " of " + document.key + " exists");
                }
            }
            review.setDocumentId((DocumentKey) document.key);
            review.setDocumentVersion(version);
            review.setTitle(title);
            review.setDescription(description);
            review.setDueDate(dueDate);
            review.setStatus(REVIEW_OPEN);
            review.setRequiredReviewers(requiredReviewers.clone());
            review.setOptionalReviewers(optional.clone());
            review.created(new DocumentReviewKey(store().newId(DocumentReviewType.getType())), userName);
            store().put(review.getId(), document.key.getGuid(), null, review);
        }
        if (attachDocument && reviewed.getFileKey() != null) {
            StoredFileDO file = new StoredFileDO();
            file.setRawFileId(reviewed.getFileKey());
            file.setFileName(reviewed.getFileName());
            file.setMimeType(reviewed.getMimeType());
            file.setFileSize(reviewed.getFileSize());
            ServiceUtil.getAttachmentService().addAttachment(review.getId(), file, userName);
        }
        return (DocumentReviewDO) review.copy();
    }

    private static List<DocumentReviewDO> reviews(String documentId) {
        List<DocumentReviewDO> reviews = new ArrayList<DocumentReviewDO>();
        for (ObjectStore.Entry child : store().children(documentId)) {
            if (child.data instanceof DocumentReviewDO) {
                reviews.add((DocumentReviewDO) ((DocumentReviewDO) child.data).copy());
            }
        }
        return reviews;
    }

    public DocumentReviewDO getDocumentReviewData(DocumentReviewKey reviewKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (DocumentReviewDO) store().getData(reviewKey.getGuid(), DocumentReviewDO.class).copy();
    }

    public DocumentReviewList listReviews(ItemPath documentPath, UserSessionKey[] sessionKeys)
            throws RBACPermissionDeniedException {
        check(documentPath, DocumentType.CATEGORY_VIEW.VIEW, sessionKeys);
        DocumentReviewList list = new DocumentReviewList();
        for (DocumentReviewDO review : reviews(existing(documentPath, DocumentDO.class).key.getGuid())) {
            list.add(new DocumentReviewRow(review));
        }
        return list;
    }

    /**
     * The open reviews of the documents in the project (all when it is null) that the user created,
     * or else that the user is a reviewer of, in the order they were made; only those of the
     * documents in projects that the caller may view.
     */
    private static List<DocumentReviewDO> openReviews(ProjectPath projectPath, String userName, boolean created,
                                                      UserSessionKey[] sessionKeys) {
        List<DocumentReviewDO> reviews = new ArrayList<DocumentReviewDO>();
        for (ObjectStore.Entry entry : store().all()) {
            if (!(entry.data instanceof DocumentReviewDO)) {
                continue;
            }
            DocumentReviewDO review = (DocumentReviewDO) entry.data;
            Path documentPath = store().find(review.getDocumentId().getGuid()).path;
            if (REVIEW_OPEN.equals(review.getStatus())
                && (created ? review.getCreatedBy().equals(userName) : review.isReviewer(userName))
                && (projectPath == null || projectPath.equals(PathHelper.getProjectPath(documentPath)))
                && ServiceUtil.getAccessControlService().hasGeneralPermission(PathHelper.getProjectPath(documentPath),
                                                                              DocumentType.CATEGORY_VIEW.VIEW, sessionKeys)) {
                reviews.add((DocumentReviewDO) review.copy());
            }
        }
        return reviews;
    }

    public CreatedReviewList listCreatedReviews(ProjectPath projectPath, String createdBy, Filter filter, int maxRows,
                                                UserSessionKey[] sessionKeys) throws SearchQuerySyntaxException {
        CreatedReviewList list = new CreatedReviewList();
        for (DocumentReviewDO review : openReviews(projectPath, createdBy, true, sessionKeys)) {
            add(list, new CreatedReviewRow(review), filter, maxRows);
        }
        return list;
    }

    public OutstandingReviewList listOutstandingReviews(ProjectPath projectPath, String userName, Filter filter,
                                                        int maxRows, UserSessionKey[] sessionKeys)
            throws SearchQuerySyntaxException, InvalidUsernameException {
        ServiceUtil.getUserService().getUserData(userName, sessionKeys);
        OutstandingReviewList list = new OutstandingReviewList();
        for (DocumentReviewDO review : openReviews(projectPath, userName, false, sessionKeys)) {
            add(list, new OutstandingReviewRow(review), filter, maxRows);
        }
        return list;
    }

    /**
     * The required reviewers who have not responded yet: all of them, as no response is kept.
     */
    public UserList getOutstandingRequiredReviewers(DocumentReviewKey reviewKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return users(getDocumentReviewData(reviewKey, sessionKeys).getRequiredReviewers());
    }

    public UserList getOutstandingOptionalReviewers(DocumentReviewKey reviewKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return users(getDocumentReviewData(reviewKey, sessionKeys).getOptionalReviewers());
    }

    private static UserList users(String[] userNames) {
        UserList list = new UserList();
        for (String userName : userNames) {
            list.add(new UserRow(ServiceUtil.getUserService().findUser(userName)));
        }
        return list;
    }

    public DocumentDO getDocumentData(DocumentKey documentKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (DocumentDO) store().getData(documentKey.getGuid(), DocumentDO.class).copy();
    }
}
