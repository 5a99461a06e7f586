// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * A document folder: in the project's document root folder or in another document folder.
 */
public class DocumentFolderDO extends FolderDO {
}
