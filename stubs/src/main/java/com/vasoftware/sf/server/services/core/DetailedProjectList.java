// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.core;

/**
 * Projects or project groups with all their data.
 */
public class DetailedProjectList extends ProjectList {
}
