// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services.categorization;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.CategoryKey;

/**
 * A category of projects, under its parent category.
 */
public class CategoryDO extends ObjectDO {
    private CategoryKey mParentId;
    private String mTitle;
    private String mDescription;

    public CategoryKey getParentId() {
        return mParentId;
    }

    public void setParentId(CategoryKey parentId) {
        mParentId = parentId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
