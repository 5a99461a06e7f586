// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

/**
 * A review in the list of the reviews that wait for a user.
 */
public class OutstandingReviewRow extends DocumentReviewRow {
    public OutstandingReviewRow(DocumentReviewDO review) {
        super(review);
    }
}
