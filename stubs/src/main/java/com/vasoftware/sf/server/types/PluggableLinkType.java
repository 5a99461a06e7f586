// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;

/**
 * The type of an integrated application's link in a project. Its operations are the permissions of
 * the integrated applications, named "<plug id>.<permission>.<permission>"; every instance finds
 * them.
 */
public class PluggableLinkType extends ObjectType {
    private static final PluggableLinkType smType = new PluggableLinkType();

    public PluggableLinkType() {
        super("PluggableLink", "pluglink");
    }

    public static PluggableLinkType getType() {
        return smType;
    }

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        return this == smType ? super.findOperationByName(operationName) : smType.findOperationByName(operationName);
    }

    /**
     * Adds the operation of a permission of an integrated application.
     */
    public static Operation addPermission(String plugId, String permission) {
        return operation(smType, plugId, permission + "." + permission);
    }
}
