// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.ObjectKey;

/**
 * The status values that a transition can start from besides the real ones.
 */
public class TransitionConstants {
    /**
     * The state of an artifact not created yet: its transitions give the statuses it may be
     * created in.
     */
    public static final ObjectKey WILDCARD_VALUE_NEW = new ObjectKey("fldv-new");

    private TransitionConstants() {
    }
}
