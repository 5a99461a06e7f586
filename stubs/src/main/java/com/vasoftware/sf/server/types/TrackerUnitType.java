// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of a unit of effort of a project's trackers, whose ids the tracker service makes.
 */
public class TrackerUnitType extends ObjectType {
    private static final TrackerUnitType smType = new TrackerUnitType();

    private TrackerUnitType() {
        super("TrackerUnit", "unit");
    }

    public static TrackerUnitType getType() {
        return smType;
    }
}
