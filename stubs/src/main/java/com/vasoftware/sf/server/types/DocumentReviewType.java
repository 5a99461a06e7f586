// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class DocumentReviewType extends ObjectType {
    private static final DocumentReviewType smType = new DocumentReviewType();

    private DocumentReviewType() {
        super("DocumentReview", "docr");
    }

    public static DocumentReviewType getType() {
        return smType;
    }
}
