// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * The type of a file attached to an object, whose ids the attachment service makes.
 */
public class AttachmentType extends ObjectType {
    private static final AttachmentType smType = new AttachmentType();

    private AttachmentType() {
        super("Attachment", "atch");
    }

    public static AttachmentType getType() {
        return smType;
    }
}
