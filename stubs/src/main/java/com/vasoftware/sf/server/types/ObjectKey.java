// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The key of an object; its type is the one whose prefix starts the id.
 */
public class ObjectKey extends GuidKey {
    public ObjectKey(String guid) {
        super(guid);
    }

    public ObjectType getObjectType() {
        return ObjectType.findByObjectId(getGuid());
    }
}
