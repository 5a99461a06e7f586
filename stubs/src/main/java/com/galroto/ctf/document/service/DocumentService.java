// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.galroto.ctf.document.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * The stand-in's DocumentService: it keeps its objects in memory.
 */
public class DocumentService {

    public DocumentReviewDO getDocumentReviewData(DocumentReviewKey reviewKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return (DocumentReviewDO) ServiceUtil.getObjectStore().getData(reviewKey.getGuid(), DocumentReviewDO.class).copy();
    }

    public DocumentDO getDocumentData(DocumentKey documentKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return (DocumentDO) ServiceUtil.getObjectStore().getData(documentKey.getGuid(), DocumentDO.class).copy();
    }
}
