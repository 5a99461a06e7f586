// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.categorization;

/**
 * A category in a list.
 */
public class CategoryRow {
    private final CategoryDO mCategory;

    public CategoryRow(CategoryDO category) {
        mCategory = category;
    }

    public CategoryDO getCategory() {
        return mCategory;
    }
}
