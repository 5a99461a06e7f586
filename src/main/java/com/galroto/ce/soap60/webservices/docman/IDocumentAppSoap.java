/*
 * Declares the remote operations for document folders, documents and document reviews as a plain
 * Java interface. Every method takes the session identifier first and declares RemoteException, so
 * each call site must handle transport failures. Folder calls return or accept
 * DocumentFolderSoapDO or DocumentFolderSoapList. Document calls use DocumentSoapDO or
 * DocumentSoapList. Review calls return DocumentReviewSoapDO or DocumentReviewSoapList.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Documents of a project: document folders, documents and their versions, and reviews.
 */
public interface IDocumentAppSoap {
    DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId, boolean recursive)
            throws RemoteException;

    void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) throws RemoteException;

    DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId) throws RemoteException;

    DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username) throws RemoteException;

    /**
     * Filters arrive as an array of SoapFilter, so several conditions can travel in one call.
     */
    DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId, SoapFilter[] filters)
            throws RemoteException;

    /**
     * The document version is a primitive int, and required and optional reviewers are passed as
     * two separate string arrays.
     */
    DocumentReviewSoapDO createReview(String sessionId, String documentId, int version, String title,
                                      String description, Date dueDate, String[] requiredReviewers,
                                      String[] optionalReviewers, boolean attachDocument) throws RemoteException;

    DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters) throws RemoteException;

    DocumentSoapList findDocuments(String sessionId, String queryString, String projectId, boolean searchAttachments,
                                   boolean currentVersionsOnly) throws RemoteException;

    DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId, String title, String description)
            throws RemoteException;

    DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId, String destFolderId)
            throws RemoteException;

    void deleteDocumentFolder(String sessionId, String folderId) throws RemoteException;

    /**
     * Takes the content as a file name, a MIME type and a file identifier; createDocumentWithUrl
     * has the same parameters except that a single URL stands in place of these three.
     */
    DocumentSoapDO createDocument(String sessionId, String parentId, String title, String description,
                                  String versionComment, String status, boolean createLocked, String fileName,
                                  String mimeType, String fileId, String associationId, String associationDesc)
            throws RemoteException;

    DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title, String description,
                                         String versionComment, String status, boolean createLocked, String fileUrl,
                                         String associationId, String associationDesc) throws RemoteException;

    DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId) throws RemoteException;

    void deleteDocument(String sessionId, String documentId) throws RemoteException;

    /**
     * Unlike the folder getter, this call also takes a version number, as does getDocumentFileId.
     */
    DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion) throws RemoteException;

    void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId) throws RemoteException;

    /**
     * Takes the same inputs as setDocumentData, plus an association identifier and an association
     * comment.
     */
    void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId,
                                        String associationId, String associationComment) throws RemoteException;

    String getDocumentFileId(String sessionId, String documentId, int documentVersion) throws RemoteException;
}
