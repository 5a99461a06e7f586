// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.planning;

public class PlanningConstants {
    private PlanningConstants() {
    }

    /**
     * What a planning folder's burndown counts: effort or points.
     */
    public enum BurndownViewMode {
        EFFORT("effort"), POINTS("points");

        private final String mName;

        BurndownViewMode(String name) {
            mName = name;
        }

        public String toString() {
            return mName;
        }
    }
}
