// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.services.DataList;

/**
 * The id and version of each object in a folder.
 */
public class VersionInformationList extends DataList<VersionInformationRow> {
}
