// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class FieldType extends ObjectType {
    private static final FieldType smType = new FieldType();

    private FieldType() {
        super("Field", "fild");
    }

    public static FieldType getType() {
        return smType;
    }
}
