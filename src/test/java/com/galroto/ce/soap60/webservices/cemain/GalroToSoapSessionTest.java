/*
 * Exercises the session side of GalroToSoap: version and keep-alive, the login forms, logoff,
 * password changes and one-time tokens. setUp makes a fresh user without super-user rights and
 * binds its session to mSoap, so calls that pass "s" run as that user. Unbound, freshly made
 * GalroToSoap instances are used wherever a login path has to go through the real credential check
 * and session manager. Right credentials pass that check and then end in a LoginFault whose cause
 * is an InvalidSessionFault. The tests therefore tell an accepted credential from a refused one by
 * that cause, or by the plain fault string when there is none.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static com.galroto.ce.soap60.webservices.ServiceTestSupport.bind;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.newUser;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.session;
import static com.galroto.ce.soap60.webservices.ServiceTestSupport.userName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidPasswordFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.LoginFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class GalroToSoapSessionTest {
    /**
     * Session of the user made in setUp; its user name and session id feed the logoff, password
     * and token checks.
     */
    private WebServiceSession mAnn;
    private GalroToSoap mSoap;

    @Before
    public void setUp() throws Exception {
        mAnn = newUser(false);
        mSoap = bind(new GalroToSoap(), mAnn);
    }

    @Test
    public void getsTheVersionOfTheSettingsAndKeepsTheSessionAlive() throws Exception {
        // The expected version string is fixed, so any change to the reported version breaks this
        // assertion. keepAlive returns nothing, so finishing without a fault is the whole check.
        assertEquals("6.5.0.0", mSoap.getVersion("s"));
        mSoap.keepAlive("s");
    }

    @Test
    public void loginEndsInTheLicenceRefusal() throws Exception {
        // Unbound instance, so login is not served by a bound session and has to pass the
        // credential check and the session manager.
        GalroToSoap soap = new GalroToSoap();
        try {
            soap.login("admin", "admin");
            fail();
        }
        catch (LoginFault fault) {
            // The password check passed; the LoginFault only wraps the session manager's refusal,
            // seen as the InvalidSessionFault cause.
            assertTrue(fault.getCause() instanceof InvalidSessionFault);
        }
        try {
            soap.login("admin", "wrong");
            fail();
        }
        catch (LoginFault fault) {
            // A wrong password fails before any session is made, so the fault carries the plain
            // login message and not the wrapped cause.
            assertEquals("Error logging in.  Please verify the username and password.", fault.getFaultString());
        }
        try {
            soap.doMandatoryPasswordChange(userName(mAnn), "secret", "secret2");
            fail();
        }
        catch (LoginFault fault) {
            // Like login, the mandatory change gets past the credentials and ends in the wrapped
            // session refusal.
            assertTrue(fault.getCause() instanceof InvalidSessionFault);
        }
    }

    @Test
    public void anonymousLoginTakesTheSharedSecretThenMeetsTheLicence() throws Exception {
        try {
            // This secret is accepted by the anonymous check, so the fault wraps the session
            // refusal.
            new GalroToSoap().loginAnonymous("stand-in-secret");
            fail();
        }
        catch (LoginFault fault) {
            assertTrue(fault.getCause() instanceof InvalidSessionFault);
        }
        try {
            // An unknown secret is refused at once with the "Invalid Login" message and no session
            // step.
            new GalroToSoap().loginAnonymous("guess");
            fail();
        }
        catch (LoginFault fault) {
            assertEquals("Invalid Login", fault.getFaultString());
        }
    }

    @Test
    public void logsOffASessionOfItsOwnUserOnly() throws Exception {
        // A second session for the same user, made outside the manager.
        WebServiceSession session = session(userName(mAnn));
        // The manager's private mSessions map is filled by reflection because addSession throws
        // InvalidSessionFault for these sessions (see WebServiceSessionManagerTest); without the
        // entry, logoff could not find the session.
        Field sessions = WebServiceSessionManager.class.getDeclaredField("mSessions");
        sessions.setAccessible(true);
        ((Map) sessions.get(WebServiceSessionManager.getInstance())).put(session.getSessionId(), session);
        try {
            // Logoff under a user name that does not own the session must fault and leave the
            // session active.
            mSoap.logoff("someone", session.getSessionId());
            fail();
        }
        catch (InvalidSessionFault expected) {
            assertTrue(session.isActive());
        }
        mSoap.logoff(userName(mAnn), session.getSessionId());
        assertFalse(session.isActive());
        // After logoff the authentication service maps the session key to no user name.
        assertNull(ServiceUtil.getAuthenticationService().getUserName(new UserSessionKey[] {session.getSessionKey()}));
    }

    @Test
    public void changesTheOwnPasswordOrAsSuperUserAnothersButNoScmAccounts() throws Exception {
        // changePassword returns true on success, and checkPassword confirms that the new password
        // is the one stored.
        assertTrue(mSoap.changePassword("s", userName(mAnn), "secret2"));
        assertTrue(ServiceUtil.getUserService().checkPassword(userName(mAnn), "secret2"));
        try {
            // "short" is refused by the password rules with its own fault type, not a permission
            // fault.
            mSoap.changePassword("s", userName(mAnn), "short");
            fail();
        }
        catch (InvalidPasswordFault expected) {
        }
        try {
            // A second ordinary user may not change mAnn's password.
            bind(new GalroToSoap(), newUser(false)).changePassword("s", userName(mAnn), "secret3");
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        // true gives a super user, who may change another user's password.
        GalroToSoap admin = bind(new GalroToSoap(), newUser(true));
        assertTrue(admin.changePassword("s", userName(mAnn), "secret3"));
        try {
            // The scmviewer account is refused even for a super user.
            admin.changePassword("s", "scmviewer", "secret3");
            fail();
        }
        catch (PermissionDeniedFault expected) {
        }
        try {
            // An unknown user name is an argument error, not a permission one.
            admin.changePassword("s", "nosuchuser", "secret3");
            fail();
        }
        catch (IllegalArgumentFault expected) {
        }
    }

    @Test
    public void aOneTimeTokenLogsInOnlyOnce() throws Exception {
        String token = mSoap.getOneTimeToken("s");
        // Two rounds with one token: the first login uses it up and reaches the session refusal,
        // the second finds it spent and fails without that cause. Comparing the boolean with the
        // cause check covers both rounds with a single assertion.
        for (boolean first : new boolean[] {true, false}) {
            try {
                new GalroToSoap().loginWithToken(userName(mAnn), token);
                fail();
            }
            catch (LoginFault fault) {
                assertEquals(first, fault.getCause() instanceof InvalidSessionFault);
            }
        }
    }

    @Test
    public void aOneTimeTokenGivesTheWebSessionWhileSoapSessionsMeetTheLicence() throws Exception {
        String token = mSoap.getOneTimeToken("s");
        GalroToSoap soap = new GalroToSoap();
        // The token yields a web session id, and the same id comes back for the same token, so
        // this read does not spend the token.
        String webSessionId = soap.getJSessionId(token);
        assertNotNull(webSessionId);
        assertEquals(webSessionId, soap.getJSessionId(token));
        // A null token gives null rather than a fault.
        assertNull(soap.getJSessionId(null));
        try {
            // A valid token reaches the session step and is refused like a login.
            soap.getSessionId(token);
            fail();
        }
        catch (LoginFault fault) {
            assertTrue(fault.getCause() instanceof InvalidSessionFault);
        }
        try {
            // The token still reaches the session refusal, so neither getJSessionId nor
            // getSessionId used it up.
            soap.loginWithToken(userName(mAnn), token);
            fail();
        }
        catch (LoginFault fault) {
            assertTrue(fault.getCause() instanceof InvalidSessionFault);
        }
        try {
            // The same token under another user name fails the credential check and gets the plain
            // message.
            soap.loginWithToken("someone", token);
            fail();
        }
        catch (LoginFault fault) {
            assertEquals("Error logging in.  Please verify the username and password.", fault.getFaultString());
        }
        try {
            // An unknown token gives SystemFault, unlike the wrapped LoginFault of a known one.
            soap.getSessionId("no-such-token");
            fail();
        }
        catch (SystemFault expected) {
        }
        try {
            // mSoap works through its binding, yet the manager itself does not resolve mAnn's
            // session id.
            soap.getUserSessionBySoapId(mAnn.getSessionId());
            fail();
        }
        catch (InvalidSessionFault expected) {
        }
    }
}
