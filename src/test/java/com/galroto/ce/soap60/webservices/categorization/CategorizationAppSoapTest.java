/*
 * Tests the category service as a super user. It covers creating, reading, versioned updates,
 * listing, moving and deleting categories, and putting projects into categories. It also covers
 * the faults for unknown ids, duplicate titles and non-admin users. Before each test, setUp makes
 * a new category under the root, and every test builds its own children under that parent. Results
 * are compared by the ids collected from the returned lists.
 */
package com.galroto.ce.soap60.webservices.categorization;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapRow;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class CategorizationAppSoapTest {
    private WebServiceSession mAdmin;
    private CategorizationAppSoap mCategories;
    private CategorySoapDO mParent;

    @Before
    public void setUp() throws Exception {
        mAdmin = newUser(true);
        mCategories = bind(new CategorizationAppSoap(), mAdmin);
        String rootId = mCategories.getRootCategoryData("s").getId();
        // Every test adds a parent under the same root, and duplicate titles under one parent are
        // refused, so the title is made unique.
        mParent = mCategories.createCategory("s", rootId, unique("Tools"), "tools");
    }

    /**
     * Collects the category ids of a list in list order.
     */
    private static List<String> ids(CategorySoapList list) {
        List<String> ids = new ArrayList<String>();
        for (CategorySoapRow row : list.getDataRows()) {
            ids.add(row.getId());
        }
        return ids;
    }

    /**
     * Does the same for a project list; overloading picks the version by the list type.
     */
    private static List<String> ids(ProjectSoapList list) {
        List<String> ids = new ArrayList<String>();
        for (ProjectSoapRow row : list.getDataRows()) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void isEnabledBySetting() throws Exception {
        assertTrue(mCategories.isCategorizationEnabled("s"));
    }

    @Test
    public void createsReadsAndChangesCategories() throws Exception {
        CategorySoapDO child = mCategories.createCategory("s", mParent.getId(), "Editors", "");
        assertEquals(mParent.getId(), mCategories.getCategoryData("s", child.getId()).getParentId());
        child.setTitle("Text editors");
        mCategories.setCategoryData("s", child);
        CategorySoapDO read = mCategories.getCategoryData("s", child.getId());
        assertEquals("Text editors", read.getTitle());
        // One update after creation brings the stored version to 2.
        assertEquals(2, read.getVersion());
        try {
            // child still carries its version from before the update, so sending it again is
            // stale.
            mCategories.setCategoryData("s", child);
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
    }

    @Test
    public void listsMovesAndDeletesCategories() throws Exception {
        CategorySoapDO child = mCategories.createCategory("s", mParent.getId(), "Editors", "");
        CategorySoapDO grandchild = mCategories.createCategory("s", child.getId(), "Vi", "");
        // Without recursion only the direct child counts; with recursion the grandchild is added,
        // giving 2.
        assertEquals(1, mCategories.getSubcategories("s", mParent.getId(), false).getDataRows().length);
        assertEquals(2, mCategories.getSubcategories("s", mParent.getId(), true).getDataRows().length);
        assertTrue(ids(mCategories.getAllCategories("s")).contains(grandchild.getId()));
        mCategories.moveCategory("s", grandchild.getId(), mParent.getId());
        assertEquals(mParent.getId(), mCategories.getCategoryData("s", grandchild.getId()).getParentId());
        try {
            // Moving a category under its own child would form a cycle and is refused.
            mCategories.moveCategory("s", mParent.getId(), child.getId());
            fail();
        }
        catch (SystemFault expected) {
        }
        // Deleting the parent takes its remaining child with it.
        mCategories.deleteCategory("s", mParent.getId());
        try {
            mCategories.getCategoryData("s", child.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void putsProjectsInCategories() throws Exception {
        String projectId = newProject(mAdmin).getId().getGuid();
        CategorySoapDO child = mCategories.createCategory("s", mParent.getId(), "Editors", "");
        // A new project starts with no category.
        assertTrue(ids(mCategories.getUncategorizedProjects("s")).contains(projectId));
        mCategories.addProjectToCategory("s", projectId, child.getId());
        assertEquals(child.getId(), mCategories.getProjectCategories("s", projectId).getDataRows()[0].getId());
        // The project sits in the child only, so the parent's direct list is empty while the
        // recursive list finds it.
        assertTrue(ids(mCategories.getCategoryProjects("s", mParent.getId(), false)).isEmpty());
        assertEquals(projectId, mCategories.getCategoryProjects("s", mParent.getId(), true).getDataRows()[0].getId());
        assertFalse(ids(mCategories.getUncategorizedProjects("s")).contains(projectId));
        try {
            // The same project may be added to a category only once.
            mCategories.addProjectToCategory("s", projectId, child.getId());
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        mCategories.removeProjectFromCategory("s", projectId, child.getId());
        assertEquals(0, mCategories.getProjectCategories("s", projectId).getDataRows().length);
    }

    @Test
    public void refusesUnknownCategoriesDuplicateTitlesAndNonAdmins() throws Exception {
        try {
            mCategories.getSubcategories("s", "categ999999", false);
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            // Inserting a 9 after the prefix gives an id of the right form that names no category,
            // so the missing parent is reported.
            mCategories.createCategory("s", mParent.getId().replace("categ", "categ9"), "Lost", "");
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
        mCategories.createCategory("s", mParent.getId(), "Editors", "");
        try {
            // Titles that differ only in case count as duplicates under the same parent.
            mCategories.createCategory("s", mParent.getId(), "editors", "");
            fail();
        }
        catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // A user who is not a super user may not create categories.
            bind(new CategorizationAppSoap(), newUser(false)).createCategory("s", mParent.getId(), "Mine", "");
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
    }
}
