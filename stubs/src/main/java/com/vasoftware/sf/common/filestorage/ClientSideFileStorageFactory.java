// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.filestorage;

import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Hands out the file storage, which is the same for every session.
 */
public class ClientSideFileStorageFactory {
    private static final RawFileStorage smStorage = new RawFileStorage();

    private ClientSideFileStorageFactory() {
    }

    public static RawFileStorage getFileStorage(UserSessionKey sessionKey) {
        return smStorage;
    }
}
