/*
 * Defines the fixed set of operation cluster names as string constants, sorts them into
 * per-application sets, and answers membership and resource-type lookups over them. Every table is
 * a private static filled by static initializer blocks, which run once, in textual order, when the
 * class is first initialized; nothing in the class changes them afterwards, so each public method
 * only reads. The is...App methods each test one group set, and isValidClusterName tests the union
 * of all the groups. getClusterResource reads one of two parallel maps, and isStarStarCluster
 * tests a set that mirrors the names whose specified resource is the wildcard. Adding a cluster
 * name means updating a group set, both maps, and possibly the wildcard set.
 */
package com.galroto.ce.soap60.webservices.cemain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static, so callers go through the class name; no instance state takes part in
 * any lookup.
 */
public class OperationClusterConstants {
    
    /**
     * Cluster names are lowercase, underscore-separated strings. Lookups hash and compare them
     * exactly, so "Project_Admin" or "project_admin " with a trailing space is not found anywhere.
     */
    public static final String PROJECT_ADMIN = "project_admin";

    /**
     * The group sets are raw Sets holding only Strings. Each is read solely through its matching
     * is...App method, so the set's contents alone decide that method's answer.
     */
    private static Set smProjectAdminClusterNames = new HashSet();

    static {
        // Each group set is filled in a static block placed right after its declaration, so the
        // set is complete before the union block further down copies it.
        smProjectAdminClusterNames.add(PROJECT_ADMIN);
    }
        
    /**
     * This is a single-member group, so isProjectInfoApp is true for "project_info" and for no
     * other string.
     */
    public static final String PROJECT_INFO = "project_info";

    private static Set smProjectInfoClusterNames = new HashSet();

    static {
        smProjectInfoClusterNames.add(PROJECT_INFO);
    }
        
    /**
     * The four sitewide_project_* names form the projects-admin group, which is separate from the
     * one-name project admin group above. isProjectsAdminApp("project_admin") and
     * isProjectAdminApp("sitewide_project_admin") both return false.
     */
    public static final String SITEWIDE_PROJECT_ADMIN = "sitewide_project_admin";
    public static final String SITEWIDE_PROJECT_CREATE = "sitewide_project_create";
    public static final String SITEWIDE_PROJECT_DELETE = "sitewide_project_delete";
    public static final String SITEWIDE_PROJECT_VIEW = "sitewide_project_view";

    private static Set smProjectsAdminClusterNames = new HashSet();

    static {
        smProjectsAdminClusterNames.add(SITEWIDE_PROJECT_ADMIN);
        smProjectsAdminClusterNames.add(SITEWIDE_PROJECT_CREATE);
        smProjectsAdminClusterNames.add(SITEWIDE_PROJECT_DELETE);
        smProjectsAdminClusterNames.add(SITEWIDE_PROJECT_VIEW);
    }
        
    /**
     * The tracker group has five names. Only tracker_admin maps to "*" in the specified resource
     * table; the other four map to "folder".
     */
    public static final String TRACKER_ADMIN = "tracker_admin";
    public static final String TRACKER_CREATE = "tracker_create";
    public static final String TRACKER_EDIT = "tracker_edit";
    public static final String TRACKER_VIEW = "tracker_view";
    public static final String TRACKER_DELETE = "tracker_delete";

    private static Set smTrackerClusterNames = new HashSet();

    static {
        smTrackerClusterNames.add(TRACKER_ADMIN);
        smTrackerClusterNames.add(TRACKER_CREATE);
        smTrackerClusterNames.add(TRACKER_EDIT);
        smTrackerClusterNames.add(TRACKER_VIEW);
        smTrackerClusterNames.add(TRACKER_DELETE);
    }
        
    /**
     * Only the five docman_* names without "folder" belong to the documents group. The
     * docman_folder_* names below go to a separate set, so isDocumentsApp("docman_folder_edit")
     * returns false.
     */
    public static final String DOCMAN_ADMIN = "docman_admin";
    public static final String DOCMAN_CREATE = "docman_create";
    public static final String DOCMAN_EDIT = "docman_edit";
    public static final String DOCMAN_VIEW = "docman_view";
    public static final String DOCMAN_DELETE = "docman_delete";

    private static Set smDocumentsClusterNames = new HashSet();

    static {
        smDocumentsClusterNames.add(DOCMAN_ADMIN);
        smDocumentsClusterNames.add(DOCMAN_CREATE);
        smDocumentsClusterNames.add(DOCMAN_EDIT);
        smDocumentsClusterNames.add(DOCMAN_VIEW);
        smDocumentsClusterNames.add(DOCMAN_DELETE);
    }
        
    /**
     * The folder group has no admin name, so each of its three names maps to "folder" in the
     * specified table and none is in the wildcard set.
     */
    public static final String DOCMAN_FOLDER_CREATE = "docman_folder_create";
    public static final String DOCMAN_FOLDER_EDIT = "docman_folder_edit";
    public static final String DOCMAN_FOLDER_DELETE = "docman_folder_delete";

    private static Set smDocumentFoldersClusterNames = new HashSet();

    static {
        smDocumentFoldersClusterNames.add(DOCMAN_FOLDER_CREATE);
        smDocumentFoldersClusterNames.add(DOCMAN_FOLDER_EDIT);
        smDocumentFoldersClusterNames.add(DOCMAN_FOLDER_DELETE);
    }
        
    /**
     * The task group has five names. taskmgr_admin maps to "*" in the specified table, and the
     * other four map to "taskGroup".
     */
    public static final String TASKMGR_ADMIN = "taskmgr_admin";
    public static final String TASKMGR_CREATE = "taskmgr_create";
    public static final String TASKMGR_EDIT = "taskmgr_edit";
    public static final String TASKMGR_VIEW = "taskmgr_view";
    public static final String TASKMGR_DELETE = "taskmgr_delete";

    private static Set smTasksClusterNames = new HashSet();

    static {
        smTasksClusterNames.add(TASKMGR_ADMIN);
        smTasksClusterNames.add(TASKMGR_CREATE);
        smTasksClusterNames.add(TASKMGR_EDIT);
        smTasksClusterNames.add(TASKMGR_VIEW);
        smTasksClusterNames.add(TASKMGR_DELETE);
    }
        
    /**
     * SCM_FGP is used as it stands: its value is "scm_fgp", it is a member of the SCM group, and
     * it maps to "folder" when a specified resource is asked for.
     */
    public static final String SCM_ADMIN = "scm_admin";
    public static final String SCM_COMMIT = "scm_commit";
    public static final String SCM_VIEW = "scm_view";
    public static final String SCM_FGP = "scm_fgp";
    public static final String SCM_DELETE = "scm_delete";

    private static Set smScmClusterNames = new HashSet();

    static {
        smScmClusterNames.add(SCM_ADMIN);
        smScmClusterNames.add(SCM_COMMIT);
        smScmClusterNames.add(SCM_VIEW);
        smScmClusterNames.add(SCM_FGP);
        smScmClusterNames.add(SCM_DELETE);
    }
        
    /**
     * With seven names this is the largest group. The three private variants share the set with
     * the public ones, so isDiscussionsApp cannot tell them apart; only the resource tables treat
     * discussion_admin ("*") differently from the other six ("forum").
     */
    public static final String DISCUSSION_ADMIN = "discussion_admin";
    public static final String DISCUSSION_PARTICIPATE = "discussion_participate";
    public static final String DISCUSSION_VIEW = "discussion_view";
    public static final String DISCUSSION_DELETE = "discussion_delete";
    public static final String DISCUSSION_PRIVATE_DELETE = "discussion_private_delete";
    public static final String DISCUSSION_PRIVATE_PARTICIPATE = "discussion_private_participate";
    public static final String DISCUSSION_PRIVATE_VIEW = "discussion_private_view";

    private static Set smDiscussionsClusterNames = new HashSet();

    static {
        smDiscussionsClusterNames.add(DISCUSSION_ADMIN);
        smDiscussionsClusterNames.add(DISCUSSION_PARTICIPATE);
        smDiscussionsClusterNames.add(DISCUSSION_VIEW);
        smDiscussionsClusterNames.add(DISCUSSION_DELETE);
        smDiscussionsClusterNames.add(DISCUSSION_PRIVATE_DELETE);
        smDiscussionsClusterNames.add(DISCUSSION_PRIVATE_PARTICIPATE);
        smDiscussionsClusterNames.add(DISCUSSION_PRIVATE_VIEW);
    }
        
    /**
     * The file release names use the "frs_" prefix. frs_admin maps to "*", and frs_create,
     * frs_view and frs_delete map to "package" in the specified table.
     */
    public static final String FRS_ADMIN = "frs_admin";
    public static final String FRS_CREATE = "frs_create";
    public static final String FRS_VIEW = "frs_view";
    public static final String FRS_DELETE = "frs_delete";

    private static Set smFileReleasesClusterNames = new HashSet();

    static {
        smFileReleasesClusterNames.add(FRS_ADMIN);
        smFileReleasesClusterNames.add(FRS_CREATE);
        smFileReleasesClusterNames.add(FRS_VIEW);
        smFileReleasesClusterNames.add(FRS_DELETE);
    }
        
    /**
     * All four wiki names map to "*" in both resource tables and all four are in the wildcard set,
     * unlike most other application groups.
     */
    public static final String WIKI_ADMIN = "wiki_admin";
    public static final String WIKI_CREATE = "wiki_create";
    public static final String WIKI_VIEW = "wiki_view";
    public static final String WIKI_DELETE = "wiki_delete";

    private static Set smWikiClusterNames = new HashSet();

    static {
        smWikiClusterNames.add(WIKI_ADMIN);
        smWikiClusterNames.add(WIKI_CREATE);
        smWikiClusterNames.add(WIKI_VIEW);
        smWikiClusterNames.add(WIKI_DELETE);
    }
        
    /**
     * HTML_EDIT lacks the page_ prefix, yet it is placed in the page group, because membership
     * follows the set and not the string prefix. isPageApp("html_edit") is true.
     */
    public static final String PAGE_ADMIN = "page_admin";
    public static final String HTML_EDIT = "html_edit";
    public static final String PAGE_VIEW = "page_view";
    public static final String PAGE_DELETE = "page_delete";

    private static Set smPageClusterNames = new HashSet();

    static {
        smPageClusterNames.add(PAGE_ADMIN);
        smPageClusterNames.add(HTML_EDIT);
        smPageClusterNames.add(PAGE_VIEW);
        smPageClusterNames.add(PAGE_DELETE);
    }
        
    /**
     * The user group has no view name, only admin, create and delete.
     */
    public static final String SITEWIDE_USER_ADMIN = "sitewide_user_admin";
    public static final String SITEWIDE_USER_CREATE = "sitewide_user_create";
    public static final String SITEWIDE_USER_DELETE = "sitewide_user_delete";

    private static Set smUserClusterNames = new HashSet();

    static {
        smUserClusterNames.add(SITEWIDE_USER_ADMIN);
        smUserClusterNames.add(SITEWIDE_USER_CREATE);
        smUserClusterNames.add(SITEWIDE_USER_DELETE);
    }
        
    /**
     * The group, role and project group blocks each carry admin, create, delete and view names,
     * and every one of them maps to "*" in both tables.
     */
    public static final String SITEWIDE_GROUP_ADMIN = "sitewide_group_admin";
    public static final String SITEWIDE_GROUP_CREATE = "sitewide_group_create";
    public static final String SITEWIDE_GROUP_DELETE = "sitewide_group_delete";
    public static final String SITEWIDE_GROUP_VIEW = "sitewide_group_view";

    private static Set smGroupClusterNames = new HashSet();

    static {
        smGroupClusterNames.add(SITEWIDE_GROUP_ADMIN);
        smGroupClusterNames.add(SITEWIDE_GROUP_CREATE);
        smGroupClusterNames.add(SITEWIDE_GROUP_DELETE);
        smGroupClusterNames.add(SITEWIDE_GROUP_VIEW);
    }
        
    public static final String SITEWIDE_ROLE_ADMIN = "sitewide_role_admin";
    public static final String SITEWIDE_ROLE_CREATE = "sitewide_role_create";
    public static final String SITEWIDE_ROLE_DELETE = "sitewide_role_delete";
    public static final String SITEWIDE_ROLE_VIEW = "sitewide_role_view";

    private static Set smRoleClusterNames = new HashSet();

    static {
        smRoleClusterNames.add(SITEWIDE_ROLE_ADMIN);
        smRoleClusterNames.add(SITEWIDE_ROLE_CREATE);
        smRoleClusterNames.add(SITEWIDE_ROLE_DELETE);
        smRoleClusterNames.add(SITEWIDE_ROLE_VIEW);
    }
        
    /**
     * The category group has three names, with no view name, matching the user group's shape.
     */
    public static final String SITEWIDE_CATEGORY_ADMIN = "sitewide_category_admin";
    public static final String SITEWIDE_CATEGORY_CREATE = "sitewide_category_create";
    public static final String SITEWIDE_CATEGORY_DELETE = "sitewide_category_delete";

    private static Set smCategoryClusterNames = new HashSet();

    static {
        smCategoryClusterNames.add(SITEWIDE_CATEGORY_ADMIN);
        smCategoryClusterNames.add(SITEWIDE_CATEGORY_CREATE);
        smCategoryClusterNames.add(SITEWIDE_CATEGORY_DELETE);
    }
        
    /**
     * These names share the "sitewide_project_" prefix with the projects-admin group, but they sit
     * only in the project group set. isProjectsAdminApp("sitewide_project_group_view") is false.
     */
    public static final String SITEWIDE_PROJECT_GROUP_ADMIN = "sitewide_project_group_admin";
    public static final String SITEWIDE_PROJECT_GROUP_CREATE = "sitewide_project_group_create";
    public static final String SITEWIDE_PROJECT_GROUP_DELETE = "sitewide_project_group_delete";
    public static final String SITEWIDE_PROJECT_GROUP_VIEW = "sitewide_project_group_view";

    private static Set smProjectGroupClusterNames = new HashSet();

    static {
        smProjectGroupClusterNames.add(SITEWIDE_PROJECT_GROUP_ADMIN);
        smProjectGroupClusterNames.add(SITEWIDE_PROJECT_GROUP_CREATE);
        smProjectGroupClusterNames.add(SITEWIDE_PROJECT_GROUP_DELETE);
        smProjectGroupClusterNames.add(SITEWIDE_PROJECT_GROUP_VIEW);
    }
        
    /**
     * This is a single-member group whose name is also in the wildcard set.
     */
    public static final String SITEWIDE_SYSTOOLS_VIEW = "sitewide_systools_view";

    private static Set smSysToolsClusterNames = new HashSet();

    static {
        smSysToolsClusterNames.add(SITEWIDE_SYSTOOLS_VIEW);
    }
        
    /**
     * The planning group has no create or view name. All three of its names map to "*" in both
     * tables.
     */
    public static final String PLANNING_ADMIN = "planning_admin";
    public static final String PLANNING_RANK = "planning_rank";
    public static final String PLANNING_DELETE = "planning_delete";

    private static Set smPlanningClusterNames = new HashSet();

    static {
        smPlanningClusterNames.add(PLANNING_ADMIN);
        smPlanningClusterNames.add(PLANNING_RANK);
        smPlanningClusterNames.add(PLANNING_DELETE);
    }
        
    /**
     * This is a single-member group, and datamart_view is one of the few view names that map to
     * "*" in the specified table.
     */
    public static final String DATAMART_VIEW = "datamart_view";

    private static Set smDatamartClusterNames = new HashSet();

    static {
        smDatamartClusterNames.add(DATAMART_VIEW);
    }
        
    /**
     * Both integration names begin with "sitewide_" but belong only to the integration group. None
     * of the sitewide user, group, role, category, project or project group sets contains them.
     */
    public static final String SITEWIDE_INTEGRATION_SCM_ADMIN = "sitewide_integration_scm_admin";
    public static final String SITEWIDE_INTEGRATION_SWLA_ADMIN = "sitewide_integration_swla_admin";

    private static Set smIntegrationClusterNames = new HashSet();

    static {
        smIntegrationClusterNames.add(SITEWIDE_INTEGRATION_SCM_ADMIN);
        smIntegrationClusterNames.add(SITEWIDE_INTEGRATION_SWLA_ADMIN);
    }
        
    /**
     * This is the union of all 21 group sets, 73 distinct names in total. No name appears in two
     * groups, so each valid name belongs to exactly one group.
     */
    private static Set smClusterNames = new HashSet();

    static {
        // This block must stay below every group block: static initializers run in textual order,
        // and the group sets are filled here only because their blocks come first. A name added to
        // an existing group is picked up automatically, but a new group set needs its own addAll
        // line.
        smClusterNames.addAll(smUserClusterNames);
        smClusterNames.addAll(smFileReleasesClusterNames);
        smClusterNames.addAll(smProjectsAdminClusterNames);
        smClusterNames.addAll(smDatamartClusterNames);
        smClusterNames.addAll(smSysToolsClusterNames);
        smClusterNames.addAll(smTasksClusterNames);
        smClusterNames.addAll(smProjectInfoClusterNames);
        smClusterNames.addAll(smGroupClusterNames);
        smClusterNames.addAll(smProjectGroupClusterNames);
        smClusterNames.addAll(smScmClusterNames);
        smClusterNames.addAll(smIntegrationClusterNames);
        smClusterNames.addAll(smCategoryClusterNames);
        smClusterNames.addAll(smDiscussionsClusterNames);
        smClusterNames.addAll(smTrackerClusterNames);
        smClusterNames.addAll(smWikiClusterNames);
        smClusterNames.addAll(smPageClusterNames);
        smClusterNames.addAll(smPlanningClusterNames);
        smClusterNames.addAll(smRoleClusterNames);
        smClusterNames.addAll(smDocumentsClusterNames);
        smClusterNames.addAll(smProjectAdminClusterNames);
        smClusterNames.addAll(smDocumentFoldersClusterNames);
    }
    
    /**
     * Maps each of the 73 valid names to "*". getClusterResource reads this table when aSpecified
     * is false.
     */
    private static Map smClusterResource = new HashMap();
    /**
     * Holds the same 73 keys as smClusterResource, but 31 names map to a narrower resource type
     * ("folder", "taskGroup", "forum" or "package") and the other 42 map to "*".
     */
    private static Map smSpecifiedClusterResource = new HashMap();
    /**
     * Holds exactly the 42 names whose entry in smSpecifiedClusterResource is "*". The two tables
     * are kept in step by hand, so changing a specified value to or from "*" needs the matching
     * add or remove here.
     */
    private static Set smStarStarClusterResource = new HashSet();
        
    static {
        // The entries follow no group order. Only get is ever called on these maps, so the order
        // of the put calls has no effect on any result.
        smClusterResource.put(SITEWIDE_GROUP_DELETE, "*");
        smClusterResource.put(TASKMGR_ADMIN, "*");
        smClusterResource.put(SITEWIDE_PROJECT_GROUP_CREATE, "*");
        smClusterResource.put(SITEWIDE_ROLE_ADMIN, "*");
        smClusterResource.put(WIKI_VIEW, "*");
        smClusterResource.put(SCM_COMMIT, "*");
        smClusterResource.put(SITEWIDE_ROLE_VIEW, "*");
        smClusterResource.put(TASKMGR_CREATE, "*");
        smClusterResource.put(SITEWIDE_PROJECT_GROUP_VIEW, "*");
        smClusterResource.put(TASKMGR_DELETE, "*");
        smClusterResource.put(SITEWIDE_CATEGORY_ADMIN, "*");
        smClusterResource.put(DISCUSSION_PRIVATE_VIEW, "*");
        smClusterResource.put(DOCMAN_CREATE, "*");
        smClusterResource.put(FRS_DELETE, "*");
        smClusterResource.put(TASKMGR_EDIT, "*");
        smClusterResource.put(TRACKER_DELETE, "*");
        smClusterResource.put(DISCUSSION_PRIVATE_DELETE, "*");
        smClusterResource.put(TASKMGR_VIEW, "*");
        smClusterResource.put(SITEWIDE_USER_CREATE, "*");
        smClusterResource.put(SITEWIDE_GROUP_VIEW, "*");
        smClusterResource.put(DOCMAN_DELETE, "*");
        smClusterResource.put(TRACKER_EDIT, "*");
        smClusterResource.put(DISCUSSION_PARTICIPATE, "*");
        smClusterResource.put(DOCMAN_FOLDER_EDIT, "*");
        smClusterResource.put(DISCUSSION_VIEW, "*");
        smClusterResource.put(WIKI_DELETE, "*");
        smClusterResource.put(SITEWIDE_PROJECT_ADMIN, "*");
        smClusterResource.put(SITEWIDE_USER_DELETE, "*");
        smClusterResource.put(SITEWIDE_PROJECT_DELETE, "*");
        smClusterResource.put(SCM_DELETE, "*");
        smClusterResource.put(PROJECT_ADMIN, "*");
        smClusterResource.put(PAGE_ADMIN, "*");
        smClusterResource.put(SITEWIDE_GROUP_ADMIN, "*");
        smClusterResource.put(PAGE_DELETE, "*");
        smClusterResource.put(PLANNING_RANK, "*");
        smClusterResource.put(DOCMAN_EDIT, "*");
        smClusterResource.put(DOCMAN_VIEW, "*");
        smClusterResource.put(SCM_FGP, "*");
        smClusterResource.put(SITEWIDE_ROLE_CREATE, "*");
        smClusterResource.put(DATAMART_VIEW, "*");
        smClusterResource.put(SITEWIDE_PROJECT_GROUP_DELETE, "*");
        smClusterResource.put(SITEWIDE_PROJECT_CREATE, "*");
        smClusterResource.put(SITEWIDE_CATEGORY_CREATE, "*");
        smClusterResource.put(DISCUSSION_DELETE, "*");
        smClusterResource.put(DOCMAN_FOLDER_DELETE, "*");
        smClusterResource.put(SITEWIDE_INTEGRATION_SCM_ADMIN, "*");
        smClusterResource.put(SITEWIDE_GROUP_CREATE, "*");
        smClusterResource.put(SCM_VIEW, "*");
        smClusterResource.put(SITEWIDE_PROJECT_VIEW, "*");
        smClusterResource.put(SITEWIDE_INTEGRATION_SWLA_ADMIN, "*");
        smClusterResource.put(HTML_EDIT, "*");
        smClusterResource.put(TRACKER_VIEW, "*");
        smClusterResource.put(DISCUSSION_ADMIN, "*");
        smClusterResource.put(TRACKER_CREATE, "*");
        smClusterResource.put(SITEWIDE_PROJECT_GROUP_ADMIN, "*");
        smClusterResource.put(TRACKER_ADMIN, "*");
        smClusterResource.put(PROJECT_INFO, "*");
        smClusterResource.put(DOCMAN_FOLDER_CREATE, "*");
        smClusterResource.put(FRS_ADMIN, "*");
        smClusterResource.put(FRS_CREATE, "*");
        smClusterResource.put(PAGE_VIEW, "*");
        smClusterResource.put(SCM_ADMIN, "*");
        smClusterResource.put(PLANNING_DELETE, "*");
        smClusterResource.put(PLANNING_ADMIN, "*");
        smClusterResource.put(SITEWIDE_ROLE_DELETE, "*");
        smClusterResource.put(FRS_VIEW, "*");
        smClusterResource.put(SITEWIDE_CATEGORY_DELETE, "*");
        smClusterResource.put(WIKI_ADMIN, "*");
        smClusterResource.put(WIKI_CREATE, "*");
        smClusterResource.put(DOCMAN_ADMIN, "*");
        smClusterResource.put(SITEWIDE_SYSTOOLS_VIEW, "*");
        smClusterResource.put(DISCUSSION_PRIVATE_PARTICIPATE, "*");
        smClusterResource.put(SITEWIDE_USER_ADMIN, "*"); 
        // Specified entries follow the application. Task names other than admin map to
        // "taskGroup", discussion names other than admin to "forum", and file release names other
        // than admin to "package". Document, folder, tracker, SCM and page names other than admin
        // map to "folder". Every admin name, every sitewide name, and all wiki, planning, datamart
        // and project info names map to "*".
        smSpecifiedClusterResource.put(SITEWIDE_GROUP_DELETE, "*");
        smSpecifiedClusterResource.put(TASKMGR_ADMIN, "*");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_GROUP_CREATE, "*");
        smSpecifiedClusterResource.put(SITEWIDE_ROLE_ADMIN, "*");
        smSpecifiedClusterResource.put(WIKI_VIEW, "*");
        // For example, getClusterResource("scm_commit", true) returns "folder", while
        // getClusterResource("scm_commit", false) returns "*".
        smSpecifiedClusterResource.put(SCM_COMMIT, "folder");
        smSpecifiedClusterResource.put(SITEWIDE_ROLE_VIEW, "*");
        smSpecifiedClusterResource.put(TASKMGR_CREATE, "taskGroup");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_GROUP_VIEW, "*");
        smSpecifiedClusterResource.put(TASKMGR_DELETE, "taskGroup");
        smSpecifiedClusterResource.put(SITEWIDE_CATEGORY_ADMIN, "*");
        smSpecifiedClusterResource.put(DISCUSSION_PRIVATE_VIEW, "forum");
        smSpecifiedClusterResource.put(DOCMAN_CREATE, "folder");
        smSpecifiedClusterResource.put(FRS_DELETE, "package");
        smSpecifiedClusterResource.put(TASKMGR_EDIT, "taskGroup");
        smSpecifiedClusterResource.put(TRACKER_DELETE, "folder");
        smSpecifiedClusterResource.put(DISCUSSION_PRIVATE_DELETE, "forum");
        smSpecifiedClusterResource.put(TASKMGR_VIEW, "taskGroup");
        smSpecifiedClusterResource.put(SITEWIDE_USER_CREATE, "*");
        smSpecifiedClusterResource.put(SITEWIDE_GROUP_VIEW, "*");
        smSpecifiedClusterResource.put(DOCMAN_DELETE, "folder");
        smSpecifiedClusterResource.put(TRACKER_EDIT, "folder");
        smSpecifiedClusterResource.put(DISCUSSION_PARTICIPATE, "forum");
        smSpecifiedClusterResource.put(DOCMAN_FOLDER_EDIT, "folder");
        smSpecifiedClusterResource.put(DISCUSSION_VIEW, "forum");
        smSpecifiedClusterResource.put(WIKI_DELETE, "*");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_ADMIN, "*");
        smSpecifiedClusterResource.put(SITEWIDE_USER_DELETE, "*");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_DELETE, "*");
        smSpecifiedClusterResource.put(SCM_DELETE, "folder");
        smSpecifiedClusterResource.put(PROJECT_ADMIN, "*");
        smSpecifiedClusterResource.put(PAGE_ADMIN, "*");
        smSpecifiedClusterResource.put(SITEWIDE_GROUP_ADMIN, "*");
        smSpecifiedClusterResource.put(PAGE_DELETE, "folder");
        smSpecifiedClusterResource.put(PLANNING_RANK, "*");
        smSpecifiedClusterResource.put(DOCMAN_EDIT, "folder");
        smSpecifiedClusterResource.put(DOCMAN_VIEW, "folder");
        smSpecifiedClusterResource.put(SCM_FGP, "folder");
        smSpecifiedClusterResource.put(SITEWIDE_ROLE_CREATE, "*");
        smSpecifiedClusterResource.put(DATAMART_VIEW, "*");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_GROUP_DELETE, "*");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_CREATE, "*");
        smSpecifiedClusterResource.put(SITEWIDE_CATEGORY_CREATE, "*");
        smSpecifiedClusterResource.put(DISCUSSION_DELETE, "forum");
        smSpecifiedClusterResource.put(DOCMAN_FOLDER_DELETE, "folder");
        smSpecifiedClusterResource.put(SITEWIDE_INTEGRATION_SCM_ADMIN, "*");
        smSpecifiedClusterResource.put(SITEWIDE_GROUP_CREATE, "*");
        smSpecifiedClusterResource.put(SCM_VIEW, "folder");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_VIEW, "*");
        smSpecifiedClusterResource.put(SITEWIDE_INTEGRATION_SWLA_ADMIN, "*");
        smSpecifiedClusterResource.put(HTML_EDIT, "folder");
        smSpecifiedClusterResource.put(TRACKER_VIEW, "folder");
        smSpecifiedClusterResource.put(DISCUSSION_ADMIN, "*");
        smSpecifiedClusterResource.put(TRACKER_CREATE, "folder");
        smSpecifiedClusterResource.put(SITEWIDE_PROJECT_GROUP_ADMIN, "*");
        smSpecifiedClusterResource.put(TRACKER_ADMIN, "*");
        smSpecifiedClusterResource.put(PROJECT_INFO, "*");
        smSpecifiedClusterResource.put(DOCMAN_FOLDER_CREATE, "folder");
        smSpecifiedClusterResource.put(FRS_ADMIN, "*");
        smSpecifiedClusterResource.put(FRS_CREATE, "package");
        smSpecifiedClusterResource.put(PAGE_VIEW, "folder");
        smSpecifiedClusterResource.put(SCM_ADMIN, "*");
        smSpecifiedClusterResource.put(PLANNING_DELETE, "*");
        smSpecifiedClusterResource.put(PLANNING_ADMIN, "*");
        smSpecifiedClusterResource.put(SITEWIDE_ROLE_DELETE, "*");
        smSpecifiedClusterResource.put(FRS_VIEW, "package");
        smSpecifiedClusterResource.put(SITEWIDE_CATEGORY_DELETE, "*");
        smSpecifiedClusterResource.put(WIKI_ADMIN, "*");
        smSpecifiedClusterResource.put(WIKI_CREATE, "*");
        smSpecifiedClusterResource.put(DOCMAN_ADMIN, "*");
        smSpecifiedClusterResource.put(SITEWIDE_SYSTOOLS_VIEW, "*");
        smSpecifiedClusterResource.put(DISCUSSION_PRIVATE_PARTICIPATE, "forum");
        smSpecifiedClusterResource.put(SITEWIDE_USER_ADMIN, "*");

        // This list is in a different order from the maps, so any pairing with the "*" values has
        // to be checked by name, not by position. WIKI_VIEW is here because it maps to "*", and
        // DOCMAN_VIEW is absent because it maps to "folder".
        smStarStarClusterResource.add(SITEWIDE_ROLE_CREATE);
        smStarStarClusterResource.add(DATAMART_VIEW);
        smStarStarClusterResource.add(SITEWIDE_GROUP_DELETE);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_GROUP_DELETE);
        smStarStarClusterResource.add(TASKMGR_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_CREATE);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_GROUP_CREATE);
        smStarStarClusterResource.add(SITEWIDE_CATEGORY_CREATE);
        smStarStarClusterResource.add(SITEWIDE_ROLE_ADMIN);
        smStarStarClusterResource.add(WIKI_VIEW);
        smStarStarClusterResource.add(SITEWIDE_ROLE_VIEW);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_GROUP_VIEW);
        smStarStarClusterResource.add(SITEWIDE_INTEGRATION_SCM_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_GROUP_CREATE);
        smStarStarClusterResource.add(SITEWIDE_CATEGORY_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_VIEW);
        smStarStarClusterResource.add(SITEWIDE_USER_CREATE);
        smStarStarClusterResource.add(SITEWIDE_INTEGRATION_SWLA_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_GROUP_VIEW);
        smStarStarClusterResource.add(DISCUSSION_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_GROUP_ADMIN);
        smStarStarClusterResource.add(TRACKER_ADMIN);
        smStarStarClusterResource.add(PROJECT_INFO);
        smStarStarClusterResource.add(FRS_ADMIN);
        smStarStarClusterResource.add(WIKI_DELETE);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_USER_DELETE);
        smStarStarClusterResource.add(SITEWIDE_PROJECT_DELETE);
        smStarStarClusterResource.add(PROJECT_ADMIN);
        smStarStarClusterResource.add(SCM_ADMIN);
        smStarStarClusterResource.add(PLANNING_DELETE);
        smStarStarClusterResource.add(PLANNING_ADMIN);
        smStarStarClusterResource.add(PAGE_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_ROLE_DELETE);
        smStarStarClusterResource.add(SITEWIDE_GROUP_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_CATEGORY_DELETE);
        smStarStarClusterResource.add(PLANNING_RANK);
        smStarStarClusterResource.add(WIKI_ADMIN);
        smStarStarClusterResource.add(WIKI_CREATE);
        smStarStarClusterResource.add(DOCMAN_ADMIN);
        smStarStarClusterResource.add(SITEWIDE_SYSTOOLS_VIEW);
        smStarStarClusterResource.add(SITEWIDE_USER_ADMIN);
    }

    /**
     * Checks if the given cluster name is a project admin application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a project admin
     *         application
     */
    public static boolean isProjectAdminApp(String aClusterName) {
        // This is a HashSet lookup. A null or unknown name yields false rather than an exception,
        // because null is never added to any set.
        return smProjectAdminClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a project info application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a project info
     *         application
     */
    public static boolean isProjectInfoApp(String aClusterName) {
        // Only the exact string "project_info" returns true.
        return smProjectInfoClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a projects admin application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a projects
     *         admin application
     */
    public static boolean isProjectsAdminApp(String aClusterName) {
        // True for the four sitewide_project_* names and false for "project_admin", which belongs
        // to the separate one-name group.
        return smProjectsAdminClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a tracker application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a tracker
     *         application
     */
    public static boolean isTrackerApp(String aClusterName) {
        // "tracker_view" returns true, while "tracker" alone or "TRACKER_VIEW" in upper case
        // returns false, since matching is exact.
        return smTrackerClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a documents application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a documents
     *         application
     */
    public static boolean isDocumentsApp(String aClusterName) {
        // The folder names are not covered here; to accept folder names as well, combine this
        // check with isDocumentFoldersApp.
        return smDocumentsClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a document folders
     * application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a document
     *         folders application
     */
    public static boolean isDocumentFoldersApp(String aClusterName) {
        // True only for docman_folder_create, docman_folder_edit and docman_folder_delete.
        return smDocumentFoldersClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a tasks application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a tasks
     *         application
     */
    public static boolean isTasksApp(String aClusterName) {
        // This includes "taskmgr_admin", whose specified resource is "*", unlike the other four
        // task names, which map to "taskGroup".
        return smTasksClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a scm application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a scm
     *         application
     */
    public static boolean isScmApp(String aClusterName) {
        // True for all five scm_* names, including "scm_fgp".
        return smScmClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a discussions application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a discussions
     *         application
     */
    public static boolean isDiscussionsApp(String aClusterName) {
        // "discussion_private_view" returns true, since the private variants share this set.
        return smDiscussionsClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a file releases application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a file
     *         releases application
     */
    public static boolean isFileReleasesApp(String aClusterName) {
        // Matches only the four "frs_"-prefixed names.
        return smFileReleasesClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a wiki application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a wiki
     *         application
     */
    public static boolean isWikiApp(String aClusterName) {
        // True for the four wiki_* names, each of which is also a wildcard name for
        // isStarStarCluster.
        return smWikiClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a page application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a page
     *         application
     */
    public static boolean isPageApp(String aClusterName) {
        // True for page_admin, html_edit, page_view and page_delete.
        return smPageClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a user application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a user
     *         application
     */
    public static boolean isUserApp(String aClusterName) {
        // Matches the three sitewide_user_* names; there is no user view name to match.
        return smUserClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a group application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a group
     *         application
     */
    public static boolean isGroupApp(String aClusterName) {
        // Matches the four sitewide_group_* names and not the sitewide_project_group_* names,
        // which live in a different set.
        return smGroupClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a role application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a role
     *         application
     */
    public static boolean isRoleApp(String aClusterName) {
        // Matches the four sitewide_role_* names.
        return smRoleClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a category application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a category
     *         application
     */
    public static boolean isCategoryApp(String aClusterName) {
        // Matches the three sitewide_category_* names.
        return smCategoryClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a project group application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a project
     *         group application
     */
    public static boolean isProjectGroupApp(String aClusterName) {
        // Matches only sitewide_project_group_* names, so "sitewide_project_group_view" is true
        // here and false for isProjectsAdminApp.
        return smProjectGroupClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a systools view application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a systools
     *         view application
     */
    public static boolean isSysToolsApp(String aClusterName) {
        // Only "sitewide_systools_view" returns true.
        return smSysToolsClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a planning application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a planning
     *         application
     */
    public static boolean isPlanningApp(String aClusterName) {
        // Matches planning_admin, planning_rank and planning_delete.
        return smPlanningClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a datamart application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a datamart
     *         application
     */
    public static boolean isDatamartApp(String aClusterName) {
        // Only "datamart_view" returns true.
        return smDatamartClusterNames.contains(aClusterName);
    }

    /**
     * Checks if the given cluster name is a integration application
     * 
     * @param aClusterName the cluster name
     * @return <CODE>true</CODE> if the given cluster name is a integration
     *         application
     */
    public static boolean isIntegrationApp(String aClusterName) {
        // Matches the two sitewide_integration_* names, which no other group contains.
        return smIntegrationClusterNames.contains(aClusterName);
    }

    /**
     * Returns true for any of the 73 names gathered in smClusterNames and false for everything
     * else, including null. A name that is valid here is true for exactly one of the is...App
     * methods.
     */
    public static boolean isValidClusterName(String aClusterName) {
        return smClusterNames.contains(aClusterName);
    }

    /**
     * Returns null, not "*", for a name that is not valid, because HashMap.get yields null for a
     * missing key. Both maps hold all 73 valid names, so a valid name never gets null. The cast to
     * String holds because only String values are put into either map.
     */
    public static String getClusterResource(String aClusterName, boolean aSpecified) {
        // aSpecified chooses the table: true reads the narrowed resource types and false reads the
        // all-"*" table. For example, "frs_view" gives "package" when true and "*" when false.
        if (aSpecified) {
            return (String) smSpecifiedClusterResource.get(aClusterName);
        }
        return (String) smClusterResource.get(aClusterName);
    }

    /**
     * With the tables as filled above, this gives the same answer as testing
     * getClusterResource(aClusterName, true) for "*". "wiki_view" returns true, while
     * "docman_view", unknown names and null return false.
     */
    public static boolean isStarStarCluster(String aClusterName) {
        return smStarStarClusterResource.contains(aClusterName);
    }
}
