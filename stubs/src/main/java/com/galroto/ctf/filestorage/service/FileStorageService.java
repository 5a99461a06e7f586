// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.filestorage.service;

import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's FileStorageService: it keeps its objects in memory.
 */
public class FileStorageService {
    public RawFileStorage getRawFileStorage(UserSessionKey[] sessionKeys) {
        return ClientSideFileStorageFactory.getFileStorage(sessionKeys[0]);
    }
}
