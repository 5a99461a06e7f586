// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.access.rbac;

/**
 * The user classes of a project's default access: each has a role of its own in the project.
 */
public class RBACConstants {
    public static final int DEFAULT_USER_CLASS_ALL = 1;
    public static final int DEFAULT_USER_CLASS_AUTHENTICATED = 2;
    public static final int DEFAULT_USER_CLASS_UNRESTRICTED = 3;
    public static final int DEFAULT_USER_CLASS_MEMBER = 4;

    private RBACConstants() {
    }
}
