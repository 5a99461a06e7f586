// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

/**
 * A review in the list of the reviews that a user created.
 */
public class CreatedReviewRow extends DocumentReviewRow {
    public CreatedReviewRow(DocumentReviewDO review) {
        super(review);
    }
}
