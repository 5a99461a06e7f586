// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.auditing;

/**
 * How a change came about: made by a user, or derived from another change.
 */
public final class AuditChangeStatus {
    public static final AuditChangeStatus DIRECT = new AuditChangeStatus(0);
    public static final AuditChangeStatus DERIVED = new AuditChangeStatus(1);

    private final int mValue;

    private AuditChangeStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
