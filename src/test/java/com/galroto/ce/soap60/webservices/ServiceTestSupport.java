package com.galroto.ce.soap60.webservices;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.spy;

import com.galroto.ce.soap60.webservices.cemain.AuditHistorySoapRow;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ctf.common.util.GuidGenerator;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs services behind the licence check: a user's calls share one WebServiceSession, bound to
 * the service as the session manager would bind it, and go through the stand-in.
 */
public final class ServiceTestSupport {
    /**
     * Shared by every test in the run, and atomic, so generated names never repeat.
     */
    private static final AtomicInteger smNumber = new AtomicInteger();

    private ServiceTestSupport() {
    }

    /**
     * A name not used before in this run, e.g. "team7".
     */
    public static String unique(String prefix) {
        // The first call gives 1.
        return prefix + smNumber.incrementAndGet();
    }

    /**
     * A new user of the stand-in, with a session of his own.
     */
    public static WebServiceSession newUser(boolean superUser) {
        UserDO user = new UserDO();
        user.setUsername(unique("user"));
        user.setFullName(user.getUsername());
        user.setEmail(user.getUsername() + "@localhost");
        user.setIsSuperUser(superUser);
        // Added by "admin" with the password "secret"; the email is derived from the unique
        // username.
        ServiceUtil.getUserService().addUser(user, "secret", "admin");
        return session(user.getUsername());
    }

    /**
     * A session of the user, as the session manager would make after login.
     */
    public static WebServiceSession session(String userName) {
        WebServiceSession session = new WebServiceSession(false);
        // Opens a user session under a fresh GUID for this user.
        session.setSessionKey(ServiceUtil.getAuthenticationService().openUserSession(GuidGenerator.newGuid(), userName));
        session.setUserData(ServiceUtil.getUserService().findUser(userName));
        return session;
    }

    public static String userName(WebServiceSession session) {
        return session.getUserData().getUsername();
    }

    /**
     * A new project made by the session's user, with the other users as members.
     */
    public static ProjectDO newProject(WebServiceSession owner, WebServiceSession... members) throws Exception {
        // The owner's session key authorizes both creating the project and adding each member.
        UserSessionKey[] keys = {owner.getSessionKey()};
        String name = unique("project");
        // A unique name, so creation never meets a project left by an earlier test.
        ProjectDO project = ServiceUtil.getCoreService().createProject(name, name, "", keys);
        for (WebServiceSession member : members) {
            ServiceUtil.getCoreService().addProjectMember((ProjectKey) project.getId(), userName(member), keys);
        }
        return project;
    }

    /**
     * The service, with its calls bound to the session whatever session id they are given.
     */
    public static <T extends WebService> T bind(T service, WebServiceSession session) throws Exception {
        // The session field is set by reflection, because the service gives no setter to call.
        final Field sessionField = WebService.class.getDeclaredField("mWebServiceSession");
        sessionField.setAccessible(true);
        // The spy keeps every real method and replaces only checkAndSaveSessionId. Any session id,
        // "s" included, then binds the given session without checking the id.
        final T bound = spy(service);
        doAnswer(invocation -> {
            // The field is set on the spy, because the spy is the object whose methods run.
            sessionField.set(bound, session);
            return null;
        }).when(bound).checkAndSaveSessionId(any());
        return bound;
    }

    /**
     * The object's history as the user reads it, a change or comment as "property: old -> new".
     */
    public static Set<String> history(WebServiceSession session, String objectId, boolean includeDerivedChanges)
            throws Exception {
        // A TreeSet sorts and drops duplicates, so the result compares equal whatever order the
        // rows arrive in.
        Set<String> changes = new TreeSet<String>();
        for (AuditHistorySoapRow row : bind(new GalroToSoap(), session)
                 .getAuditHistoryList("s", objectId, includeDerivedChanges).getDataRows()) {
            changes.add(row.getPropertyName() + ": " + row.getOldValue() + " -> " + row.getNewValue());
        }
        return changes;
    }
}
