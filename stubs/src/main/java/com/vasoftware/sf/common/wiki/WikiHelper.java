// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.types.ProjectPath;

public class WikiHelper {
    private WikiHelper() {
    }

    /**
     * A translator that links the ids of the objects that a page's text names.
     */
    public static WikiTranslator createCTFEntityWikiTranslator(ProjectPath projectPath, String pageName) {
        return new WikiTranslator(new WikiContextImpl(new WikiEngine(), projectPath, pageName));
    }
}
