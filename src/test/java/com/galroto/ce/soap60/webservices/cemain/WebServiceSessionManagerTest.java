/*
 * Checks WebServiceSessionManager refusals: a super user's session is refused both on lookup and
 * when added, and a service call with an unknown session id fails with InvalidSessionFault.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.webservices.ServiceTestSupport;
import com.galroto.ce.soap60.webservices.team.TeamAppSoap;

import org.junit.Test;

/**
 * The stand-in holds no licence, so the session manager refuses every session.
 */
public class WebServiceSessionManagerTest {
    @Test
    public void refusesTheSessionOfAnExistingUserForTheLicence() throws Exception {
        WebServiceSession session = ServiceTestSupport.newUser(true);
        try {
            WebServiceSessionManager.getInstance().getSession(session.getSessionId());
            fail();
        }
        catch (InvalidSessionFault expected) {
        }
        try {
            WebServiceSessionManager.getInstance().addSession(session);
            fail();
        }
        catch (InvalidSessionFault expected) {
        }
    }

    @Test
    public void refusesAnUnknownSessionIdInEveryCall() throws Exception {
        try {
            // An unbound TeamAppSoap instance passes the unknown id on, and the call faults.
            new TeamAppSoap().getTeamListForProject("no-such-session", "proj1001");
            fail();
        }
        catch (InvalidSessionFault expected) {
        }
    }
}
