// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.DataList;

public class ReleaseList extends DataList<ReleaseDO> {
}
