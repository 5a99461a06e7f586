// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.categorization;

import com.vasoftware.sf.server.types.CategoryKey;

public class CategorizationServiceConstants {
    /**
     * The root of the categories, which the categorization service keeps from its start.
     */
    public static final CategoryKey ROOT_CATEGORY_ID = new CategoryKey("categ1000");

    private CategorizationServiceConstants() {
    }
}
