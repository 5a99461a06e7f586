// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of an integrated application.
 */
public class PluggableComponentType extends ObjectType {
    private static final PluggableComponentType smType = new PluggableComponentType();

    private PluggableComponentType() {
        super("PluggableComponent", "plugin");
    }

    public static PluggableComponentType getType() {
        return smType;
    }
}
