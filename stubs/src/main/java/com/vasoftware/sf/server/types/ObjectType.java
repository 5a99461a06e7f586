// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.common.access.rbac.Operation;
import com.vasoftware.sf.server.services.application.NoSuchApplicationException;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A type of object: its name ("Project"), the prefix of its ids ("proj") and its operations, which
 * its subclasses declare in nested CATEGORY_* classes.
 */
public abstract class ObjectType {
    private static final Map<String, ObjectType> smByName = new ConcurrentHashMap<String, ObjectType>();
    private static final Map<String, ObjectType> smByPrefix = new ConcurrentHashMap<String, ObjectType>();

    private final String mName;
    private final String mPrefix;
    private final Map<String, Operation> mOperations = new ConcurrentHashMap<String, Operation>();

    protected ObjectType(String name, String prefix) {
        mName = name;
        mPrefix = prefix;
        smByName.put(name, this);
        smByPrefix.put(prefix, this);
    }

    public String getName() {
        return mName;
    }

    public String getPrefix() {
        return mPrefix;
    }

    /**
     * The operation "category.name" of this type, e.g. "admin.admin" of Project.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        for (Class<?> category : getClass().getDeclaredClasses()) {
            initialize(category.getName());
        }
        Operation operation = mOperations.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(mName + "." + operationName);
        }
        return operation;
    }

    /**
     * Creates an operation of this type; each CATEGORY_* class of a type declares its own.
     */
    protected static Operation operation(ObjectType type, String category, String name) {
        Operation operation = new Operation(type, category, name);
        type.mOperations.put(category + "." + name, operation);
        return operation;
    }

    /**
     * The type of the given name, e.g. "Project".
     */
    public static ObjectType findObjectType(String name) throws NoSuchObjectTypeException {
        ObjectType type = smByName.get(name);
        if (type == null && initialize(ObjectType.class.getPackage().getName() + "." + name + "Type")) {
            type = smByName.get(name);
        }
        if (type == null) {
            throw new NoSuchObjectTypeException(name);
        }
        return type;
    }

    /**
     * The type whose prefix starts the given id, or null.
     */
    public static ObjectType findByObjectId(String objectId) {
        if (objectId != null) {
            for (int end = objectId.length(); end > 0; end--) {
                ObjectType type = smByPrefix.get(objectId.substring(0, end));
                if (type != null) {
                    return type;
                }
            }
        }
        return null;
    }

    private static boolean initialize(String className) {
        try {
            Class.forName(className, true, ObjectType.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public String toString() {
        return mName;
    }

    /**
     * The prefixes of the ids of the types known so far.
     */
    public static String[] getPrefixes() {
        return smByPrefix.keySet().toArray(new String[0]);
    }

    /**
     * The applications and the names of the types of their objects; a type's name starts with one
     * of them.
     */
    private static final String[][] APPLICATION_TYPES = {
        {"tracker", "Tracker", "Artifact"}, {"taskmgr", "Task"}, {"docman", "Document"},
        {"discussion", "Discussion", "Forum", "Topic", "Post"}, {"frs", "Frs", "Package", "Release"},
        {"scm", "Scm", "Repository", "Commit"}, {"wiki", "Wiki"}, {"news", "News"}, {"pages", "Page"},
        {"planning", "Planning"},
    };

    /**
     * The name of the application whose folder holds objects of this type, e.g. "tracker" for
     * artifacts.
     */
    public String getApplicationName() throws NoSuchApplicationException {
        for (String[] application : APPLICATION_TYPES) {
            for (int i = 1; i < application.length; i++) {
                if (mName.startsWith(application[i])) {
                    return application[0];
                }
            }
        }
        throw new NoSuchApplicationException("No application has objects of type " + mName);
    }
}
