// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.field;

public class InvalidFieldValueException extends Exception {
    public InvalidFieldValueException() {
        super();
    }

    public InvalidFieldValueException(String message) {
        super(message);
    }

    public InvalidFieldValueException(Throwable cause) {
        super(cause);
    }

    public InvalidFieldValueException(String message, Throwable cause) {
        super(message, cause);
    }

    private boolean mIsFieldHierarchyType;

    /**
     * @param isFieldHierarchyType whether the value does not fit the value of its parent field
     */
    public InvalidFieldValueException(String message, boolean isFieldHierarchyType) {
        super(message);
        mIsFieldHierarchyType = isFieldHierarchyType;
    }

    public boolean isIsFieldHierarchyType() {
        return mIsFieldHierarchyType;
    }
}
