// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of a value that a select field offers, whose ids the field service makes.
 */
public class FieldValueType extends ObjectType {
    private static final FieldValueType smType = new FieldValueType();

    private FieldValueType() {
        super("FieldValue", "fldv");
    }

    public static FieldValueType getType() {
        return smType;
    }
}
