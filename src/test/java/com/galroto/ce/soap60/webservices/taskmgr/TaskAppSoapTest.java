/*
 * Exercises the task manager SOAP service as a project member, covering task groups (create,
 * rename, reorder, move, delete) and tasks (versions, history, filters, search, visibility,
 * dependencies and input checks). setUp makes a new user, a project created through that user and
 * a TaskAppSoap bound to the same session, so each test starts from its own project. Groups are
 * created under either the project id or another group id, and tasks under a group id. Listing
 * calls accept the project id as well. Each failure case uses try, fail and catch, so a call that
 * returns normally fails the test and only the named fault passes.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.history;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newProject;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.news.NewsAppSoap;
import com.galroto.ce.soap60.webservices.wiki.WikiAppSoap;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

public class TaskAppSoapTest {
    /**
     * The dates are fixed so date checks repeat: SATURDAY is the day after FRIDAY, and MONDAY is
     * four days before FRIDAY. Every task made by createTask starts on MONDAY and ends on FRIDAY.
     */
    private static final Date MONDAY = new GregorianCalendar(2026, Calendar.DECEMBER, 14).getTime();
    private static final Date FRIDAY = new GregorianCalendar(2026, Calendar.DECEMBER, 18).getTime();
    private static final Date SATURDAY = new GregorianCalendar(2026, Calendar.DECEMBER, 19).getTime();

    /**
     * Session that creates the project and to which mTasks is bound, so every call through mTasks
     * acts as this user.
     */
    private WebServiceSession mMember;
    private String mProjectId;
    private TaskAppSoap mTasks;

    @Before
    public void setUp() throws Exception {
        mMember = newUser(false);
        mProjectId = newProject(mMember).getId().getGuid();
        mTasks = bind(new TaskAppSoap(), mMember);
    }

    /**
     * Fixes the token "s", an empty description, the member as assignee, the MONDAY to FRIDAY span
     * and the trailing 8, 4 and false. Only the group, title, status and priority vary.
     */
    private TaskSoapDO createTask(String groupId, String title, String status, int priority) throws Exception {
        return mTasks.createTask("s", groupId, title, "", priority, userName(mMember), status, MONDAY, FRIDAY, 8, 4,
                                 false);
    }

    /**
     * Copies each row's title in list order, so callers can pick the first matching row by index.
     */
    private static String[] titles(TaskSoapList list) {
        String[] titles = new String[list.getDataRows().length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = list.getDataRows()[i].getTitle();
        }
        return titles;
    }

    @Test
    public void createsReadsRenamesAndListsTaskGroups() throws Exception {
        TaskGroupSoapDO group = mTasks.createTaskGroup("s", mProjectId, "Release 1", "first");
        TaskGroupSoapDO sub = mTasks.createTaskGroup("s", group.getId(), "Docs", "");
        // A group created under another group's id gets that id as its parent folder.
        assertEquals(group.getId(), sub.getParentFolderId());
        assertEquals("Release 1", mTasks.getTaskGroupData("s", group.getId()).getTitle());
        assertEquals("Release one", mTasks.renameTaskGroup("s", group.getId(), "Release one").getTitle());
        assertEquals("Docs", mTasks.getTaskGroupList("s", group.getId()).getDataRows()[0].getTitle());
        // Only the top group is counted for the project, so getTaskGroupList returns direct
        // children and leaves out the sub-group "Docs".
        assertEquals(1, mTasks.getTaskGroupList("s", mProjectId).getDataRows().length);
    }

    @Test
    public void reordersMovesAndDeletesTaskGroups() throws Exception {
        TaskGroupSoapDO first = mTasks.createTaskGroup("s", mProjectId, "First", "");
        TaskGroupSoapDO second = mTasks.createTaskGroup("s", mProjectId, "Second", "");
        // A top-level group's parent is the project's task folder, not the project id, and
        // reorderTaskGroups takes that folder id.
        String appFolderId = first.getParentFolderId();
        mTasks.reorderTaskGroups("s", appFolderId, new String[] {second.getId(), first.getId()});
        assertEquals("Second", mTasks.getTaskGroupList("s", mProjectId).getDataRows()[0].getTitle());
        TaskSoapDO task = createTask(second.getId(), "Write", "OK", 3);
        // Moving a group rewrites the paths below it: the task's path becomes the moved group's
        // path, a dot and the task id.
        TaskGroupSoapDO moved = mTasks.moveTaskGroup("s", second.getId(), first.getId());
        assertEquals(first.getId(), moved.getParentFolderId());
        assertEquals(moved.getPath() + "." + task.getId(), mTasks.getTaskData("s", task.getId()).getPath());
        try {
            // Second now sits inside first, so moving first under second would make a cycle and is
            // refused.
            mTasks.moveTaskGroup("s", first.getId(), second.getId());
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
        // Deleting first also removes the nested second group and its task, so the project lists
        // no groups and reading the task fails.
        mTasks.deleteTaskGroup("s", first.getId());
        assertEquals(0, mTasks.getTaskGroupList("s", mProjectId).getDataRows().length);
        try {
            mTasks.getTaskData("s", task.getId());
            fail();
        }
        catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void createsReadsChangesAndMovesTasksAndKeepsTheirHistory() throws Exception {
        String groupId = mTasks.createTaskGroup("s", mProjectId, "Release 1", "").getId();
        TaskSoapDO task = createTask(groupId, "Write docs", "NotStarted", 3);
        task.setStatus("Complete");
        task.setTitle("Docs written");
        // The update is stored at version 1 and raises the version to 2. The comment "done"
        // appears in history as a Comment change.
        mTasks.setTaskData("s", task, "done");
        TaskSoapDO read = mTasks.getTaskData("s", task.getId());
        assertEquals("Complete", read.getStatus());
        assertEquals(2, read.getVersion());
        try {
            // task still holds version 1, so this second write is stale and raises
            // VersionMismatchFault.
            mTasks.setTaskData("s", task, "again");
            fail();
        }
        catch (VersionMismatchFault expected) {
        }
        String otherGroupId = mTasks.createTaskGroup("s", mProjectId, "Release 2", "").getId();
        assertEquals(otherGroupId, mTasks.moveTask("s", task.getId(), otherGroupId).getTaskGroupId());
        // history returns "field: old -> new" strings, and the TreeSet comparison ignores their
        // order. The move shows as a folderId change between the two group ids.
        assertEquals(new TreeSet<String>(Arrays.asList(
            "status: NotStarted -> Complete", "title: Write docs -> Docs written", "Comment: null -> done",
            "folderId: " + groupId + " -> " + otherGroupId)), history(mMember, task.getId(), false));
        mTasks.deleteTask("s", task.getId());
        // A null filter array lists every task, so zero rows here means the deleted task is gone.
        assertEquals(0, mTasks.getTaskList("s", otherGroupId, null).getDataRows().length);
    }

    @Test
    public void listsAndFindsTasks() throws Exception {
        String groupId = mTasks.createTaskGroup("s", mProjectId, "Release 1", "").getId();
        String subId = mTasks.createTaskGroup("s", groupId, "Docs", "").getId();
        createTask(groupId, "Code parser", "OK", 1);
        createTask(subId, "Write parser docs", "Alert", 2);
        createTask(subId, "Write manual", "OK", 3);
        // Listing a group includes tasks in its sub-group: one direct task plus two nested ones
        // gives 3. The project id gives the same 3.
        assertEquals(3, mTasks.getTaskList("s", groupId, null).getDataRows().length);
        assertEquals(3, mTasks.getTaskList("s", mProjectId, null).getDataRows().length);
        assertEquals(2, mTasks.findTasks("s", "parser", mProjectId, false).getDataRows().length);
        // Values of the same field are alternatives, while different fields must all match. Status
        // OK or Alert with priority 2 leaves only "Write parser docs", so the list has one row.
        SoapFilter[] filters = {new SoapFilter("status", "OK"), new SoapFilter("status", "Alert"),
                                new SoapFilter("priority", "2")};
        assertEquals("Write parser docs", titles(mTasks.getTaskList("s", groupId, filters))[0]);
        assertEquals(1, mTasks.getTaskList("s", groupId, filters).getDataRows().length);
        try {
            // "title" is not accepted as a task filter field, so InvalidFilterFault is raised.
            mTasks.getTaskList("s", groupId, new SoapFilter[] {new SoapFilter("title", "x")});
            fail();
        }
        catch (InvalidFilterFault expected) {
        }
    }

    @Test
    public void findsTasksOnlyForWhoMayViewTheirProject() throws Exception {
        createTask(mTasks.createTaskGroup("s", mProjectId, "Release 1", "").getId(), "Code parser", "OK", 1);
        assertEquals(1, mTasks.findTasks("s", "parser", mProjectId, false).getDataRows().length);
        // A new user outside the project gets an empty search result rather than a fault.
        assertEquals(0, bind(new TaskAppSoap(), newUser(false)).findTasks("s", "parser", mProjectId, false)
                                                                .getDataRows().length);
    }

    @Test
    public void refusesTheListsOfAProjectToANonMember() throws Exception {
        String groupId = mTasks.createTaskGroup("s", mProjectId, "Release 1", "").getId();
        WebServiceSession stranger = newUser(false);
        TaskAppSoap tasks = bind(new TaskAppSoap(), stranger);
        WikiAppSoap wiki = bind(new WikiAppSoap(), stranger);
        // Each Callable is one listing a stranger attempts on the project through the task or wiki
        // service. Wrapping them lets one try/catch require PermissionDeniedFault from all four.
        for (Callable<?> list : List.<Callable<?>>of(() -> tasks.getTaskList("s", mProjectId, null),
                                                     () -> tasks.getTaskList("s", groupId, null),
                                                     () -> tasks.getTaskGroupList("s", mProjectId),
                                                     () -> wiki.getWikiPageList("s", mProjectId))) {
            try {
                list.call();
                fail();
            }
            catch (PermissionDeniedFault expected) {
            }
        }
        // For news, the stranger is not refused but sees an empty list of the member's post.
        bind(new NewsAppSoap(), mMember).createNewsPost("s", mProjectId, "News", "for members");
        assertEquals(0, bind(new NewsAppSoap(), stranger).getNewsPostList("s", mProjectId).getDataRows().length);
    }

    @Test
    public void keepsDependenciesBetweenTasks() throws Exception {
        String groupId = mTasks.createTaskGroup("s", mProjectId, "Release 1", "").getId();
        String design = createTask(groupId, "Design", "OK", 1).getId();
        String build = createTask(groupId, "Build", "OK", 1).getId();
        mTasks.createTaskDependency("s", design, build);
        assertEquals("Design", titles(mTasks.getPredecessorTaskList("s", build))[0]);
        assertEquals("Build", titles(mTasks.getSuccessorTaskList("s", design))[0]);
        try {
            // The reverse dependency would form a cycle with design before build and is reported
            // as SystemFault.
            mTasks.createTaskDependency("s", build, design);
            fail();
        }
        catch (SystemFault expected) {
        }
        assertFalse(mTasks.hasTasksWithPendingChanges("s", groupId));
        mTasks.deleteTaskDependency("s", design, build);
        try {
            // The dependency was already removed, so a second delete raises
            // NoSuchRelationshipFault.
            mTasks.deleteTaskDependency("s", design, build);
            fail();
        }
        catch (NoSuchRelationshipFault expected) {
        }
    }

    @Test
    public void refusesBadTitlesStatusesPrioritiesAndDates() throws Exception {
        String groupId = mTasks.createTaskGroup("s", mProjectId, "Release 1", "").getId();
        // Each row is title, status, priority and end date, and each breaks one rule: empty title,
        // status "Done", priority 6, an end on SATURDAY, or an end one millisecond before the
        // MONDAY start.
        Object[][] tasks = {{"", "OK", 3, FRIDAY}, {"Task", "Done", 3, FRIDAY}, {"Task", "OK", 6, FRIDAY},
                            {"Task", "OK", 3, SATURDAY}, {"Task", "OK", 3, new Date(MONDAY.getTime() - 1)}};
        for (Object[] task : tasks) {
            try {
                // The assignee is null and the numeric arguments are zero. The fail message names
                // the row that was wrongly accepted.
                mTasks.createTask("s", groupId, (String) task[0], "", (Integer) task[2], null, (String) task[1], MONDAY,
                                  (Date) task[3], 0, 0, false);
                fail(task[0] + " " + task[1] + " " + task[2] + " " + task[3]);
            }
            catch (IllegalArgumentFault expected) {
            }
        }
    }
}
