// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.planning;

/**
 * A planning folder in a list: all its data. The stand-in keeps each folder as one, so that a
 * list holds copies of what is kept.
 */
public class PlanningFolderRow extends PlanningFolderDO {
}
