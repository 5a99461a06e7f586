// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of an integrated application's link in a project.
 */
public class PluggableLinkType extends ObjectType {
    private static final PluggableLinkType smType = new PluggableLinkType();

    private PluggableLinkType() {
        super("PluggableLink", "pluglink");
    }

    public static PluggableLinkType getType() {
        return smType;
    }
}
