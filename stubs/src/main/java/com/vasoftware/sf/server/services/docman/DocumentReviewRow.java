// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;

/**
 * A review in a list: the review and its document.
 */
public class DocumentReviewRow {
    private final DocumentReviewDO mReview;

    public DocumentReviewRow(DocumentReviewDO review) {
        mReview = review;
    }

    public DocumentReviewKey getId() {
        return mReview.key();
    }

    public DocumentKey getDocumentId() {
        return mReview.getDocumentId();
    }
}
