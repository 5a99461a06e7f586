// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services;

import com.galroto.ctf.access.service.AccessControlService;
import com.galroto.ctf.applicationregistry.service.ApplicationRegistryService;
import com.galroto.ctf.attachment.service.AttachmentService;
import com.galroto.ctf.auditing.service.AuditingService;
import com.galroto.ctf.authentication.service.AuthenticationService;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.categorization.service.CategorizationService;
import com.galroto.ctf.comment.service.CommentService;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.discussion.service.DiscussionService;
import com.galroto.ctf.document.service.DocumentService;
import com.galroto.ctf.field.service.FieldService;
import com.galroto.ctf.filestorage.service.FileStorageService;
import com.galroto.ctf.folderlayout.service.FolderLayoutService;
import com.galroto.ctf.frs.service.FrsService;
import com.galroto.ctf.group.service.GroupService;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.galroto.ctf.integration.service.IntegrationService;
import com.galroto.ctf.linkedapplication.service.LinkedApplicationService;
import com.galroto.ctf.news.service.NewsService;
import com.galroto.ctf.page.service.PageService;
import com.galroto.ctf.planning.service.PlanningFolderService;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.galroto.ctf.rbac.service.RBACService;
import com.galroto.ctf.relationship.service.RelationshipService;
import com.galroto.ctf.scm.service.ScmService;
import com.galroto.ctf.search.service.SearchService;
import com.galroto.ctf.statistics.service.StatisticsService;
import com.galroto.ctf.task.service.TaskService;
import com.galroto.ctf.template.service.TemplateService;
import com.galroto.ctf.testsupport.service.TestSupportService;
import com.galroto.ctf.tracker.service.TrackerService;
import com.galroto.ctf.user.service.UserService;
import com.galroto.ctf.wiki.service.WikiService;
import com.vasoftware.sf.common.configuration.SfConfiguration;

/**
 * Hands out the stand-in's services: one in-memory object per service, and the store of the
 * objects that they keep.
 */
public class ServiceUtil {
    private static final ObjectStore smObjectStore = new ObjectStore();
    private static final AccessControlService smAccessControlService = new AccessControlService();
    private static final ApplicationRegistryService smApplicationRegistryService = new ApplicationRegistryService();
    private static final AttachmentService smAttachmentService = new AttachmentService();
    private static final AuditingService smAuditingService = new AuditingService();
    private static final AuthenticationService smAuthenticationService = new AuthenticationService();
    private static final CacheService smCacheService = new CacheService();
    private static final CategorizationService smCategorizationService = new CategorizationService();
    private static final CommentService smCommentService = new CommentService();
    private static final ConfigurationService smConfigurationService = new ConfigurationService();
    private static final CoreService smCoreService = new CoreService();
    private static final DiscussionService smDiscussionService = new DiscussionService();
    private static final DocumentService smDocumentService = new DocumentService();
    private static final FieldService smFieldService = new FieldService();
    private static final FileStorageService smFileStorageService = new FileStorageService();
    private static final FolderLayoutService smFolderLayoutService = new FolderLayoutService();
    private static final FrsService smFrsService = new FrsService();
    private static final GroupService smGroupService = new GroupService();
    private static final IntegrationDataService smIntegrationDataService = new IntegrationDataService();
    private static final IntegrationService smIntegrationService = new IntegrationService();
    private static final LinkedApplicationService smLinkedApplicationService = new LinkedApplicationService();
    private static final NewsService smNewsService = new NewsService();
    private static final PageService smPageService = new PageService();
    private static final PlanningFolderService smPlanningFolderService = new PlanningFolderService();
    private static final PluggableService smPluggableService = new PluggableService();
    private static final RBACService smRBACService = new RBACService();
    private static final RelationshipService smRelationshipService = new RelationshipService();
    private static final ScmService smScmService = new ScmService();
    private static final SearchService smSearchService = new SearchService();
    private static final StatisticsService smStatisticsService = new StatisticsService();
    private static final TaskService smTaskService = new TaskService();
    private static final TemplateService smTemplateService = new TemplateService();
    private static final TestSupportService smTestSupportService = new TestSupportService();
    private static final TrackerService smTrackerService = new TrackerService();
    private static final UserService smUserService = new UserService();
    private static final WikiService smWikiService = new WikiService();

    private ServiceUtil() {
    }

    public static ObjectStore getObjectStore() {
        return smObjectStore;
    }

    public static AccessControlService getAccessControlService() {
        return smAccessControlService;
    }

    public static ApplicationRegistryService getApplicationRegistryService() {
        return smApplicationRegistryService;
    }

    public static AttachmentService getAttachmentService() {
        return smAttachmentService;
    }

    public static AuditingService getAuditingService() {
        return smAuditingService;
    }

    public static AuthenticationService getAuthenticationService() {
        return smAuthenticationService;
    }

    public static CacheService getCacheService() {
        return smCacheService;
    }

    public static CategorizationService getCategorizationService() {
        return smCategorizationService;
    }

    public static CommentService getCommentService() {
        return smCommentService;
    }

    public static ConfigurationService getConfigurationService() {
        return smConfigurationService;
    }

    public static CoreService getCoreService() {
        return smCoreService;
    }

    public static DiscussionService getDiscussionService() {
        return smDiscussionService;
    }

    public static DocumentService getDocumentService() {
        return smDocumentService;
    }

    public static FieldService getFieldService() {
        return smFieldService;
    }

    public static FileStorageService getFileStorageService() {
        return smFileStorageService;
    }

    public static FolderLayoutService getFolderLayoutService() {
        return smFolderLayoutService;
    }

    public static FrsService getFrsService() {
        return smFrsService;
    }

    public static GroupService getGroupService() {
        return smGroupService;
    }

    public static IntegrationDataService getIntegrationDataService() {
        return smIntegrationDataService;
    }

    public static IntegrationService getIntegrationService() {
        return smIntegrationService;
    }

    public static LinkedApplicationService getLinkedApplicationService() {
        return smLinkedApplicationService;
    }

    public static NewsService getNewsService() {
        return smNewsService;
    }

    public static PageService getPageService() {
        return smPageService;
    }

    public static PlanningFolderService getPlanningFolderService() {
        return smPlanningFolderService;
    }

    public static PluggableService getPluggableService() {
        return smPluggableService;
    }

    public static RBACService getRBACService() {
        return smRBACService;
    }

    public static RelationshipService getRelationshipService() {
        return smRelationshipService;
    }

    public static ScmService getScmService() {
        return smScmService;
    }

    public static SearchService getSearchService() {
        return smSearchService;
    }

    public static StatisticsService getStatisticsService() {
        return smStatisticsService;
    }

    public static TaskService getTaskService() {
        return smTaskService;
    }

    public static TemplateService getTemplateService() {
        return smTemplateService;
    }

    public static TestSupportService getTestSupportService() {
        return smTestSupportService;
    }

    public static TrackerService getTrackerService() {
        return smTrackerService;
    }

    public static UserService getUserService() {
        return smUserService;
    }

    public static WikiService getWikiService() {
        return smWikiService;
    }


    /**
     * Whether the server is a sandbox, as the settings say.
     */
    public static boolean isSandboxEnvironment() {
        return SfConfiguration.getConfiguration().getBoolean("sandbox.environment");
    }
}
