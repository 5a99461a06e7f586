// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

/**
 * Each project holds one folder per application, named after the application, e.g.
 * "projects.sample.docman"; CoreService creates them with the project.
 */
public abstract class Application {
    protected static FolderPath getApplicationFolder(ProjectPath projectPath, String name) {
        return new FolderPath(projectPath, name);
    }
}
