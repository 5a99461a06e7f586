package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.webservices.team.TeamAppSoapStub;
import com.galroto.ce.soap60.webservices.tracker.TrackerAppSoapStub;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
    public void theTrackerServiceIsDeployedWithItsTypes() throws Exception {
        try {
            new TrackerAppSoapStub(smUrl).getArtifactDetailList2("session", "tracker1001", null, null, null, 0, -1,
                                                                 false, false);
            fail();
        }
        catch (AxisFault fault) {
            assertEquals("InvalidSessionFault", fault.getFaultCode().getLocalPart());
        }
        try (InputStream wsdl = new URL(smUrl + "/services/TrackerAppSoap?wsdl").openStream()) {
            String text = new String(wsdl.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("name=\"ArtifactDetail2SoapRow\"") && text.contains("name=\"SoapFieldValues\""));
        }
    }
}
