// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

/**
 * The SCM servers whose repositories replica servers may replicate.
 */
public class ReplicableScmExternalSystemList extends ScmExternalSystemList {
}
