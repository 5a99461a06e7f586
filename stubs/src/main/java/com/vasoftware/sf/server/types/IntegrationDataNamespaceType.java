// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of a namespace of integration data, whose ids the integration-data service makes.
 */
public class IntegrationDataNamespaceType extends ObjectType {
    private static final IntegrationDataNamespaceType smType = new IntegrationDataNamespaceType();

    private IntegrationDataNamespaceType() {
        super("IntegrationDataNamespace", "idns");
    }

    public static IntegrationDataNamespaceType getType() {
        return smType;
    }
}
