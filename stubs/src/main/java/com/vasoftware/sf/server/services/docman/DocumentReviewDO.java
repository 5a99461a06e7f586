// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.DocumentKey;

/**
 * A review of a version of a document.
 */
public class DocumentReviewDO extends ObjectDO {
    private DocumentKey mDocumentVersionKey;

    public DocumentKey getDocumentVersionKey() {
        return mDocumentVersionKey;
    }

    public void setDocumentVersionKey(DocumentKey documentVersionKey) {
        mDocumentVersionKey = documentVersionKey;
    }
}
