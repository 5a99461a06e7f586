// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class RepositoryKey extends FolderKey {
    public RepositoryKey(String guid) {
        super(guid);
    }
}
