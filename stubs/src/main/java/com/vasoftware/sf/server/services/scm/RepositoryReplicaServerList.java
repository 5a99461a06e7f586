// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.scm;

/**
 * The replica servers that hold a replica of a repository.
 */
public class RepositoryReplicaServerList extends ScmExternalSystemList {
}
