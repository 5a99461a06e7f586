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

    /**
     * The key of the object of that id: an object of an integrated application ("glpl_..."), or of
     * the key class named after the type whose prefix starts the id (ProjectKey for "proj1001").
     */
    public static ObjectKey createObjectKey(String objectId) {
        if (objectId.startsWith("glpl")) {
            return new GlobalPlugComponentKey(objectId);
        }
        ObjectType type = ObjectType.findByObjectId(objectId);
        try {
            return (ObjectKey) Class.forName(ObjectKey.class.getPackage().getName() + "." + type.getName() + "Key")
                                    .getConstructor(String.class).newInstance(objectId);
        } catch (Exception e) {
            return new ObjectKey(objectId);
        }
    }
}
