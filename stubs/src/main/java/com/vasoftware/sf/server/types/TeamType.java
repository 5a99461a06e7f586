// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of a team, whose ids the team service makes.
 */
public class TeamType extends ObjectType {
    private static final TeamType smType = new TeamType();

    private TeamType() {
        super("Team", "team");
    }

    public static TeamType getType() {
        return smType;
    }
}
