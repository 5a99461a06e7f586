// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.user;

import java.io.Serializable;

/**
 * The status of a user account.
 */
public final class UserStatus implements Serializable {
    public static final UserStatus ACTIVE = new UserStatus("Active");
    public static final UserStatus DISABLED = new UserStatus("Disabled");
    public static final UserStatus PENDING = new UserStatus("Pending");

    private final String mValue;

    private UserStatus(String value) {
        mValue = value;
    }

    public static UserStatus getInstance(String value) {
        for (UserStatus status : new UserStatus[] {ACTIVE, DISABLED, PENDING}) {
            if (status.mValue.equalsIgnoreCase(value)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Invalid user status: " + value);
    }

    public String getValue() {
        return mValue;
    }

    public String toString() {
        return mValue;
    }
}
