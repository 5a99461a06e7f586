// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

public class WikiApplication extends Application {
    public static String getName() {
        return "wiki";
    }

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return getApplicationFolder(projectPath, getName());
    }
}
