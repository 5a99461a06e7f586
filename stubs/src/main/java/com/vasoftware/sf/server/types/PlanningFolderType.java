// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of the planning folders, which the planning application of a project holds; it gives
 * their ids.
 */
public class PlanningFolderType extends FolderType {
    private static final PlanningFolderType smType = new PlanningFolderType();

    private PlanningFolderType() {
        super("PlanningFolder", "plan");
    }

    public static PlanningFolderType getType() {
        return smType;
    }
}
