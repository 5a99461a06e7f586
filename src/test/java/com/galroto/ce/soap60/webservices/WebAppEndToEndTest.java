/*
 * Starts the real web application once for the whole class in an embedded Jetty server and talks
 * to it over HTTP. The tests fetch each deployed service's WSDL, and call services through
 * generated stubs and through a hand-built Axis call. All tests share the server, which is stopped
 * after the last one. Calls made with an arbitrary session id are expected to come back as SOAP
 * faults, and the tests check each fault code by its local name.
 */
package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoapStub;
import com.galroto.ce.soap60.webservices.team.TeamAppSoapStub;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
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
        // Port 0 lets the operating system choose a free port; the real port is read after start.
        connector.setPort(0);
        smServer.addConnector(connector);
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
        // Makes the web app prefer classes from the test's class path over those under its own
        // WEB-INF.
        webApp.setParentLoaderPriority(true);
        smServer.setHandler(webApp);
        smServer.start();
        smUrl = "http://localhost:" + connector.getLocalPort();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        smServer.stop();
    }

    /**
     * Every service that server-config.wsdd deploys answers with its WSDL, which names the types of
     * its bean mappings in the types' namespace.
     */
    @Test
    public void servesEveryDeployedServiceWithItsTypes() throws Exception {
        String deployment = new String(Files.readAllBytes(Paths.get("src/main/webapp/WEB-INF/server-config.wsdd")), "UTF-8");
        // (?s) lets the lazy .*? span lines, so group 2 is the body of one service element up to
        // its own closing tag and group 1 is its name.
        Matcher service = Pattern.compile("(?s)<service name=\"(\\w+)\"(.*?)</service>").matcher(deployment);
        while (service.find()) {
            HttpURLConnection connection = (HttpURLConnection) new URL(smUrl + "/services/" + service.group(1) + "?wsdl").openConnection();
            assertEquals(service.group(1), 200, connection.getResponseCode());
            String wsdl = new String(connection.getInputStream().readAllBytes(), "UTF-8");
            // The start of the schema for the sf namespace, or -1 if the WSDL has none; complex
            // types are searched for only after it.
            int types = wsdl.indexOf("<schema targetNamespace=\"" + SfQName.NAMESPACE + "\"");
            Matcher type = Pattern.compile("qname=\"sf:(\\w+)\"").matcher(service.group(2));
            while (type.find()) {
                // A type passes only when that schema exists and a complexType of the same name
                // follows its start.
                assertTrue(service.group(1) + " " + type.group(1), types >= 0
                           && wsdl.indexOf("<complexType name=\"" + type.group(1) + "\">", types) > 0);
            }
        }
    }

    @Test
    public void theLicenceRefusalComesBackThroughTheTeamStub() throws Exception {
        try {
            new TeamAppSoapStub(smUrl).getTeamData("session", "team1001");
            fail();
        }
        catch (AxisFault fault) {
            // Only the local part of the fault code is compared, so the namespace prefix does not
            // matter.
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
        // The anonymous login is refused with the same fault code.
        try {
            stub.loginAnonymous("stand-in-secret");
            fail();
        }
        catch (AxisFault fault) {
            assertEquals("LoginFault", fault.getFaultCode().getLocalPart());
        }
    }

    /**
     * An upload travels as an attachment of the SOAP message: the server reads it and its session
     * id, and refuses the session for the licence.
     */
    @Test
    public void anUploadCrossesTheWireAsAnAttachment() throws Exception {
        Call call = (Call) new Service().createCall();
        call.setTargetEndpointAddress(new URL(smUrl + "/services/FileStorageAppSoap"));
        call.setOperationName(new QName("FileStorageAppSoap", "uploadFile"));
        QName dataHandlerType = new QName("DataHandler");
        // The JAF serializer factories send the DataHandler as a message attachment instead of
        // inline XML.
        call.registerTypeMapping(DataHandler.class, dataHandlerType, JAFDataHandlerSerializerFactory.class,
                                 JAFDataHandlerDeserializerFactory.class);
        call.addParameter("sessionId", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("file", dataHandlerType, ParameterMode.IN);
        call.setReturnType(XMLType.XSD_STRING);
        try {
            call.invoke(new Object[] {"session", new DataHandler(new ByteArrayDataSource("bytes".getBytes(), "text/plain"))});
            fail();
        }
        catch (AxisFault fault) {
            // Reaching the session check shows that the endpoint for uploadFile accepted the
            // message together with its attachment.
            assertEquals("InvalidSessionFault", fault.getFaultCode().getLocalPart());
        }
    }
}
