package com.galroto.ce.soap60.webservices.filestorage;

import java.rmi.RemoteException;

import javax.activation.DataHandler;

/**
 * Upload and download of files, which travel as attachments of the SOAP messages.
 */
public interface IFileStorageAppSoap {
    String uploadFile(String sessionId, DataHandler file) throws RemoteException;

    DataHandler downloadFile(String sessionId, String fileStorageId) throws RemoteException;

    /**
     * Addresses the file by container and raw file id instead of by a file storage id.
     */
    DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId) throws RemoteException;
}
