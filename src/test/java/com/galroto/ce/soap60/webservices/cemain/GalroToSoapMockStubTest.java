/*
 * Checks GalroToSoapMockStub, which answers each call from a result or an exception registered
 * beforehand through the matching prepare method, keyed by the call's arguments. A prepared return
 * value comes back as the very same object, and a prepared exception is thrown as the same
 * instance. A call whose arguments match no preparation raises StubNotFoundException.
 */
package com.galroto.ce.soap60.webservices.cemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.LoginFault;

import java.rmi.StubNotFoundException;

import org.junit.Test;

public class GalroToSoapMockStubTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts with a stub
     * that has nothing prepared.
     */
    private final GalroToSoapMockStub mStub = new GalroToSoapMockStub("http://localhost");

    @Test
    public void returnsThePreparedResultForEqualArguments() throws Exception {
        ProjectSoapDO project = new ProjectSoapDO();
        mStub.prepareCreateProject("s", "garden", "Garden", "", project);
        mStub.prepareGetApiVersion("6.5.0.0");
        assertSame(project, mStub.createProject("s", "garden", "Garden", ""));
        assertEquals("6.5.0.0", mStub.getApiVersion());
    }

    @Test
    public void throwsThePreparedException() throws Exception {
        LoginFault fault = new LoginFault("Invalid Login");
        mStub.prepareLogin("ann", "guess", fault);
        try {
            mStub.login("ann", "guess");
            fail();
        }
        catch (LoginFault thrown) {
            assertSame(fault, thrown);
        }
    }

    @Test(expected = StubNotFoundException.class)
    public void refusesACallThatWasNotPrepared() throws Exception {
        mStub.prepareCreateProject("s", "garden", "Garden", "", new ProjectSoapDO());
        // Only the name differs from the prepared call, and that alone makes the stub refuse it.
        mStub.createProject("s", "orchard", "Garden", "");
    }
}
