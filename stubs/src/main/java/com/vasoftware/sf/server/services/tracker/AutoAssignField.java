// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.tracker;

/**
 * The field whose value chooses the user a new artifact of a tracker is assigned to.
 */
public enum AutoAssignField {
    NONE, CATEGORY, RELEASE
}
