package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.webservices.cemain.GalroToSoapStub;
import com.galroto.ce.soap60.webservices.team.TeamAppSoapStub;

import org.apache.axis.AxisFault;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web app in Jetty on a free localhost port, called through the client stubs.
 */
public class WebAppEndToEndTest {
    private static Server smServer;
    private static String smUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        smServer = new Server();
        ServerConnector connector = new ServerConnector(smServer);
        connector.setHost("localhost");
        connector.setPort(0);
        smServer.addConnector(connector);
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
        webApp.setParentLoaderPriority(true);
        smServer.setHandler(webApp);
        smServer.start();
        smUrl = "http://localhost:" + connector.getLocalPort();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        smServer.stop();
    }

    @Test
    public void theLicenceRefusalComesBackThroughTheTeamStub() throws Exception {
        try {
            new TeamAppSoapStub(smUrl).getTeamData("session", "team1001");
            fail();
        }
        catch (AxisFault fault) {
            assertEquals("InvalidSessionFault", fault.getFaultCode().getLocalPart());
        }
    }

    @Test
    public void theMainServiceAnswersItsApiVersion() throws Exception {
        assertEquals("6.5.0.0", new GalroToSoapStub(smUrl).getApiVersion());
    }

    @Test
    public void loginEndsInALoginFault() throws Exception {
        GalroToSoapStub stub = new GalroToSoapStub(smUrl);
        try {
            stub.login("admin", "admin");
            fail();
        }
        catch (AxisFault fault) {
            assertEquals("LoginFault", fault.getFaultCode().getLocalPart());
        }
        try {
            stub.loginAnonymous("stand-in-secret");
            fail();
        }
        catch (AxisFault fault) {
            assertEquals("LoginFault", fault.getFaultCode().getLocalPart());
        }
    }
}
