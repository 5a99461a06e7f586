// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class IntegratedAppObjectKey extends ObjectKey {
    public IntegratedAppObjectKey(String guid) {
        super(guid);
    }

    /**
     * The integrated application's id: the second "_"-separated part of the key, as in
     * "glpl_prpl1001_prefix_42".
     */
    public String getIntegratedAppId() {
        return getGuid().split("_")[1];
    }
}
