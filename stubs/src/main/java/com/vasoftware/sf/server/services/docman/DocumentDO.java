// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.ObjectType;

/**
 * A document.
 */
public class DocumentDO extends ItemDO {
    public ObjectType getType() {
        return DocumentType.getType();
    }
}
