/*
 * Checks the team service mock stub. A result or exception registered through a prepare method is
 * returned or thrown by the call with equal arguments, matched by array contents, and a call
 * without a prepared match raises StubNotFoundException.
 */
package com.galroto.ce.soap60.webservices.team;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;

import java.rmi.StubNotFoundException;

import org.junit.Test;

public class TeamAppSoapMockStubTest {
    private final TeamAppSoapMockStub mStub = new TeamAppSoapMockStub("http://localhost");

    @Test
    public void returnsThePreparedResultForEqualArguments() throws Exception {
        TeamSoapDO team = new TeamSoapDO();
        mStub.prepareCreateTeam("s", "proj1", "Core", "", null, "ann", new String[] {"ann", "bob"}, team);
        // A new but equal member array is passed, and assertSame requires the very same prepared
        // object back.
        assertSame(team, mStub.createTeam("s", "proj1", "Core", "", null, "ann", new String[] {"ann", "bob"}));
    }

    @Test
    public void throwsThePreparedException() throws Exception {
        NoSuchObjectFault fault = new NoSuchObjectFault("team1");
        mStub.prepareGetTeamData("s", "team1", fault);
        try {
            mStub.getTeamData("s", "team1");
            fail();
        }
        catch (NoSuchObjectFault thrown) {
            assertSame(fault, thrown);
        }
    }

    @Test(expected = StubNotFoundException.class)
    public void refusesACallThatWasNotPrepared() throws Exception {
        mStub.prepareGetTeamData("s", "team1", new TeamSoapDO());
        // Only "team1" was prepared, so asking for "team2" finds no match.
        mStub.getTeamData("s", "team2");
    }
}
